/*
 * Closes a confirmation dialog and then asks SettingsViewModel to clear data. The type set at
 * construction picks which clear runs, so one class can serve two confirm buttons.
 */
package com.torrara.cheshmoghab.presentation.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmResetAction implements Function0 {
  public final int type;

  public final SettingsViewModel viewModel;

  public final MutableState showDialog;

  public ConfirmResetAction(SettingsViewModel settingsViewModel, MutableState mutableState, int n) {
    this.type = n;
    this.viewModel = settingsViewModel;
    this.showDialog = mutableState;
  }

  @Override
  public final Object invoke() {
    // Type 0 clears old news. Any other value, such as 1, falls through to the full data wipe.
    switch (this.type) {
      case 0: {
        this.showDialog.setValue(false);
        this.viewModel.clearOldNews();
        Unit unit = Unit.INSTANCE;
        return unit;
      }
    }
    this.showDialog.setValue(false);
    this.viewModel.clearAllData();
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
