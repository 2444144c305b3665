/*
 * Recompose callback that redraws SatelliteInfoSection with the captured info and enabled flag. It
 * uses the Composer it receives and ignores the Integer argument after unboxing it.
 */
package com.torrara.cheshmoghab.presentation.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteInfoLambda implements Function2 {
  public final SatelliteInfo satelliteInfo;

  public final boolean enabled;

  public final int changed;

  public SatelliteInfoLambda(SatelliteInfo satelliteInfo, boolean bl, int n) {
    this.satelliteInfo = satelliteInfo;
    this.enabled = bl;
    this.changed = n;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    ((Integer)object2).intValue();
    // changed | 1 sets the lowest bit, so the section recomposes instead of reusing its last
    // result.
    SettingsScreenKt.SatelliteInfoSection(this.satelliteInfo, this.enabled, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
