/*
 * Replays a SettingsItem call: it stores the two texts, three flags and three actions from the
 * first call. On invoke, it passes them back unchanged, together with the Composer it is handed.
 */
package com.torrara.cheshmoghab.presentation.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemLambda implements Function2 {
  public final String firstText;

  public final String secondText;

  public final boolean firstFlag;

  public final boolean secondFlag;

  public final boolean thirdFlag;

  public final Function0 firstAction;

  public final Function0 secondAction;

  public final Function0 thirdAction;

  public final int changed;

  /**
   * Argument order must match SettingsItem's parameters, because invoke forwards each field in the
   * same position. The last argument n is the changed mask from the first call.
   */
  public SettingsItemLambda(String string2, String string3, boolean bl, boolean bl2, boolean bl3, Function0 function0, Function0 function02, Function0 function03, int n) {
    this.firstText = string2;
    this.secondText = string3;
    this.firstFlag = bl;
    this.secondFlag = bl2;
    this.thirdFlag = bl3;
    this.firstAction = function0;
    this.secondAction = function02;
    this.thirdAction = function03;
    this.changed = n;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    ((Integer)object2).intValue();
    // The Integer is only unboxed. changed | 1 turns on the lowest bit, so the item recomposes.
    SettingsScreenKt.SettingsItem(this.firstText, this.secondText, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.thirdAction, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
