/*
 * Restarts the scanner's signal quality indicator when its recompose scope is invalidated. It
 * keeps the signal level, the active flag, the modifier and the first call's changed flags, and
 * passes them back with the runtime's Composer.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignalQualityRecomposer implements Function2 {
    public final boolean $active;
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Passed through as a raw int; no range is enforced here.
     */
    public final int $signalLevel;

    public SignalQualityRecomposer(int signalLevel, boolean active, Modifier modifier, int changed) {
        this.$signalLevel = signalLevel;
        this.$active = active;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the indicator body to run instead of being skipped on restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean active = this.$active;
        ScannerScreenKt.SignalQualityIndicator(this.$signalLevel, active, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
