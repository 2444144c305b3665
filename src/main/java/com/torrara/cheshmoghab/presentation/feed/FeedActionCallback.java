/*
 * Maps a fixed action index to one FeedViewModel call, so several screen callbacks can share one
 * class. The index is set once in the constructor, and invoke always returns Unit.
 */
package com.torrara.cheshmoghab.presentation.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedActionCallback implements Function0<Unit> {
   public final int actionIndex;
   public final FeedViewModel viewModel;

   public FeedActionCallback(FeedViewModel viewModel, int index) {
      this.actionIndex = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke() {
      // Indexes 0 and 2 both call refreshArticles. Any index above 4 or below 0 falls through to
      // clearSearch.
      switch (this.actionIndex) {
         case 0:
            this.viewModel.refreshArticles();
            return Unit.INSTANCE;
         case 1:
            this.viewModel.dismissBreakingNews();
            return Unit.INSTANCE;
         case 2:
            this.viewModel.refreshArticles();
            return Unit.INSTANCE;
         case 3:
            this.viewModel.loadMoreArticles();
            return Unit.INSTANCE;
         case 4:
            this.viewModel.toggleSearch();
            return Unit.INSTANCE;
         default:
            this.viewModel.clearSearch();
            return Unit.INSTANCE;
      }
   }
}
