package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Each invocation creates a new block bound to the same pagerState and hands it to BuildersKt.b
 * with the stored scope, so repeated calls never share a block.
 */
public final class PagerScrollCallback implements Function0 {
   public final int actionIndex;
   public final ContextScope scope;
   public final PagerState pagerState;

   public PagerScrollCallback(ContextScope scope, PagerState pagerState, int index) {
      this.actionIndex = index;
      this.scope = scope;
      this.pagerState = pagerState;
   }

   @Override
   public final Object invoke() {
      // Index 0 uses the first block and index 1 the second. Every other index uses the third.
      switch (this.actionIndex) {
         case 0: {
            FeedScreenKt$FeedScreen$5$1$3$1$1$1 block = new FeedScreenKt$FeedScreen$5$1$3$1$1$1(this.pagerState, null);
            BuildersKt.b(this.scope, null, null, block, 3);
            return Unit.INSTANCE;
         }
         case 1: {
            FeedScreenKt$FeedScreen$5$1$3$3$1$1 block = new FeedScreenKt$FeedScreen$5$1$3$3$1$1(this.pagerState, null);
            BuildersKt.b(this.scope, null, null, block, 3);
            return Unit.INSTANCE;
         }
         default: {
            FeedScreenKt$FeedScreen$5$1$3$5$1$1 block = new FeedScreenKt$FeedScreen$5$1$3$5$1$1(this.pagerState, null);
            BuildersKt.b(this.scope, null, null, block, 3);
            return Unit.INSTANCE;
         }
      }
   }
}
