/*
 * Stores the arguments of one of two composable calls so the Compose runtime can run it again on
 * recomposition: variant 0 redraws FeedTopAppBar and variant 1 redraws SettingsSection. The
 * constructor used fixes the variant, and invoke casts the shared Object and Function fields back
 * to the types that variant stored.
 */
package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.settings.SettingsSectionKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FeedCompositeLambda implements Function2 {
   public final int variant;
   public final int flags;
   public final boolean enabled;
   /**
    * primary holds the first Function0 in variant 0 and the title String in variant 1. secondary
    * holds the second Function0 or the content lambda.
    */
   public final Object primary;
   public final Function secondary;
   public final Modifier modifier;
   public final int changedFlags;

   public FeedCompositeLambda(int flags, boolean enabled, Function0 primary, Function0 secondary, Modifier modifier, int changedFlags) {
      this.variant = 0;
      this.flags = flags;
      this.enabled = enabled;
      this.primary = primary;
      this.secondary = secondary;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      switch (variant) {
         case 0: {
            // Setting bit 0 before updateChangedFlags marks the call as forced, so stored
            // changedFlags of 6 go out as 7.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            Function0 secondary = (Function0)this.secondary;
            Modifier modifier = this.modifier;
            FeedScreenKt.FeedTopAppBar(this.flags, this.enabled, (Function0)this.primary, secondary, modifier, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default: {
            // In variant 1 the constructor stores textId in flags, and that value becomes the
            // changed mask here, while changedFlags is passed as the last argument.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.secondary;
            int defaultFlags = this.changedFlags;
            SettingsSectionKt.SettingsSection((String)this.primary, this.modifier, this.enabled, (Function3) content, composer, updatedFlags, defaultFlags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets variant 1. The content lambda is stored in secondary, and invoke casts it back to
    * Function3.
    */
   public FeedCompositeLambda(String title, Modifier modifier, boolean enabled, ComposableLambdaImpl content, int textId, int changedFlags) {
      this.variant = 1;
      this.primary = title;
      this.modifier = modifier;
      this.enabled = enabled;
      this.secondary = (Function)content;
      this.flags = textId;
      this.changedFlags = changedFlags;
   }
}
