/*
 * Restart lambda shared by two composables that take a data value, a modifier, a changed mask and
 * a defaults mask. Kind 0 replays AdCard, treating data as an Ad. Any other kind replays
 * LoadingIndicatorWithText, treating data as a String.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.domain.entity.Ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdOrLoadingContent implements Function2 {
  public final int kind;
  /**
   * Typed Object so one class can hold either payload; its runtime type must match the kind or the
   * cast in invoke throws ClassCastException.
   */
  public final Object data;
  public final Modifier modifier;
  public final int changed;
  /**
   * Passed back unchanged on every restart, so parameters that took their defaults on the first
   * call keep them.
   */
  public final int changedDefaults;

  public AdOrLoadingContent(Object data, Modifier modifier, int changed, int changedDefaults, int kind) {
    this.kind = kind;
    this.data = data;
    this.modifier = modifier;
    this.changed = changed;
    this.changedDefaults = changedDefaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    switch (kind) {
      case 0:
        // Only the changed mask gets the force bit and the restart adjustment; the defaults mask
        // is forwarded as stored.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AdCardKt.AdCard((Ad) this.data, this.modifier, composer, a, this.changedDefaults);
        return Unit.INSTANCE;
      default:
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoadingIndicatorKt.LoadingIndicatorWithText((String) this.data, this.modifier, composer, a2, this.changedDefaults);
        return Unit.INSTANCE;
    }
  }
}
