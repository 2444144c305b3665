/*
 * Re-runs LastUpdatedLabel with the key, modifier and flags captured at construction, for the
 * Compose runtime to call on recomposition. The long key goes straight through as the label's
 * first argument.
 */
package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedHeaderLambda implements Function2 {
   public final long key;
   public final Modifier modifier;
   public final int changedFlags;

   public FeedHeaderLambda(long key, Modifier modifier, int changedFlags) {
      this.key = key;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // OR-ing in 1 sets bit 0 before updateChangedFlags, so changed flags of 4 are sent as 5.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      FeedScreenKt.LastUpdatedLabel(this.key, this.modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
