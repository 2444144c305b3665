/*
 * Recompose callback that redraws ReadingSettingsSection with two captured toggle states and their
 * change handlers. The arguments go in the same first/second order the section takes them.
 */
package com.torrara.cheshmoghab.presentation.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionLambda implements Function2 {
  public final boolean firstChecked;

  public final Function1 onFirstChange;

  public final boolean secondChecked;

  public final Function1 onSecondChange;

  public final int changed;

  public ToggleSectionLambda(boolean bl, Function1 function1, boolean bl2, Function1 function12, int n) {
    this.firstChecked = bl;
    this.onFirstChange = function1;
    this.secondChecked = bl2;
    this.onSecondChange = function12;
    this.changed = n;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    ((Integer)object2).intValue();
    // The Integer argument is only unboxed. changed | 1 sets the lowest bit, so the section
    // redraws even when its inputs look unchanged.
    SettingsScreenKt.ReadingSettingsSection(this.firstChecked, this.onFirstChange, this.secondChecked, this.onSecondChange, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
