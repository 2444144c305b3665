/*
 * Replays one of two feed composables during recomposition: kind 0 redraws SearchBar and kind 1
 * redraws ArticlesContent. The constructor used fixes kind, and invoke casts the untyped subject
 * and detail fields back to the types that constructor stored. The constructors and the branches
 * must therefore stay in step.
 */
package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedSectionLambda implements Function2 {
   public final int kind;
   /**
    * subject is the query String for kind 0 and the FeedViewModel for kind 1. detail is the hint
    * String or the FeedUiState.
    */
   public final Object subject;
   public final Object detail;
   public final Function1 onSearch;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int changedFlags;

   public FeedSectionLambda(FeedViewModel subject, FeedUiState detail, Function1 onSearch, Function0 onClick, Modifier modifier, int changedFlags) {
      this.kind = 1;
      this.subject = subject;
      this.detail = detail;
      this.onSearch = onSearch;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   /**
    * Kind 0 stores both subject and detail as Strings, so the String casts in the first branch
    * always succeed.
    */
   public FeedSectionLambda(String subject, Function1 onSearch, Function0 onClick, String detail, Modifier modifier, int changedFlags) {
      this.kind = 0;
      this.subject = subject;
      this.onSearch = onSearch;
      this.onClick = onClick;
      this.detail = detail;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // Any kind other than 0 takes the default branch. Only the FeedViewModel constructor
      // produces it, since that constructor sets kind to 1.
      switch (this.kind) {
         case 0 -> {
            Composer composer = (Composer)composerArg;
            ((Number)changed).intValue();
            // Both branches set bit 0 on changedFlags before updateChangedFlags, so stored flags
            // of 2 are passed as 3.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            String query = (String)this.subject;
            Function1 onSearch = this.onSearch;
            Function0 onClick = this.onClick;
            String hint = (String)this.detail;
            Modifier modifier = this.modifier;
            FeedScreenKt.SearchBar(query, onSearch, onClick, hint, modifier, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default -> {
            Composer composer = (Composer)composerArg;
            ((Number)changed).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            FeedViewModel viewModel = (FeedViewModel)this.subject;
            FeedUiState uiState = (FeedUiState)this.detail;
            Function1 onSearch = this.onSearch;
            Function0 onClick = this.onClick;
            Modifier modifier = this.modifier;
            FeedScreenKt.ArticlesContent(viewModel, uiState, onSearch, onClick, modifier, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
