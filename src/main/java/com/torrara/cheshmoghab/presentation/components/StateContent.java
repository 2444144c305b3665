/*
 * Restart lambda shared by an empty-state and an error-state composable. Each constructor fixes
 * the kind and fills the same fields with its own arguments. Invoke then casts them back to the
 * types that kind's composable needs. Kind 0 replays EmptyState, and kind 1 replays ErrorState.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateContent implements Function2 {
  public final int kind;
  public final ImageVector icon;
  public final String title;
  public final String message;
  /**
   * Holds a String for kind 0 and a Function2 for kind 1; the constructor used fixes which, so the
   * casts in invoke match.
   */
  public final Object extra;
  public final Function0 onRetry;
  public final Modifier modifier;
  public final int changed;
  public final int changedDefaults;

  /**
   * Selects kind 0; the last String parameter is stored in extra and handed to EmptyState after
   * the message.
   */
  public StateContent(ImageVector icon, String title, String message, String extra, Function0 onRetry, Modifier modifier, int changed, int changedDefaults) {
    this.kind = 0;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.extra = extra;
    this.onRetry = onRetry;
    this.modifier = modifier;
    this.changed = changed;
    this.changedDefaults = changedDefaults;
  }

  /**
   * Selects kind 1; message holds the retry label and extra holds the Function2, which ErrorState
   * receives after the icon.
   */
  public StateContent(String title, Function0 function0, Modifier modifier, ImageVector imageVector, String retryLabel, Function2 function2, int i, int i3) {
    this.kind = 1;
    this.title = title;
    this.onRetry = function0;
    this.modifier = modifier;
    this.icon = imageVector;
    this.message = retryLabel;
    this.extra = function2;
    this.changed = i;
    this.changedDefaults = i3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The changed mask gets the force bit and restart adjustment; the defaults mask passes
        // through unchanged.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ImageVector imageVector = this.icon;
        Modifier modifier = this.modifier;
        EmptyStateKt.EmptyState(imageVector, this.title, this.message, (String) this.extra, this.onRetry, modifier, composer, a, this.changedDefaults);
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer)obj;
        ((Integer)obj2).intValue();
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.title;
        Function2 function2 = (Function2) this.extra;
        // Argument order differs from EmptyState: title and callback come first, then modifier,
        // icon, label and the Function2.
        ErrorStateKt.ErrorState(str, this.onRetry, this.modifier, this.icon, this.message, function2, composer2, a2, this.changedDefaults);
        return Unit.INSTANCE;
    }
  }
}
