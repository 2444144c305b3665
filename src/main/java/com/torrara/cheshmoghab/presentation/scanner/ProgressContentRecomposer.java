/*
 * Restarts the scanner's progress composable with the same arguments as its first call. It keeps
 * progress, packet counts, label, the cancel and retry callbacks, the modifier and the changed
 * flags, and passes them back with the runtime's Composer.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressContentRecomposer implements Function2 {
    public final boolean $cancellable;
    public final int $$changed;
    public final String $label;
    public final Modifier $modifier;
    public final Function0 $onCancel;
    public final Function0 $onRetry;
    /**
     * A boxed Integer, so it may be null where the total packet count is not known; it is passed
     * through without being unboxed.
     */
    public final Integer $packetsTotal;
    /**
     * Passed exactly as captured; no range check is made here.
     */
    public final float $progress;
    public final int $packetsReceived;

    public ProgressContentRecomposer(float progress, int packetsReceived, Integer packetsTotal, String label, boolean cancellable, Function0 onCancel, Function0 onRetry, Modifier modifier, int changed) {
        this.$progress = progress;
        this.$packetsReceived = packetsReceived;
        this.$packetsTotal = packetsTotal;
        this.$label = label;
        this.$cancellable = cancellable;
        this.$onCancel = onCancel;
        this.$onRetry = onRetry;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the progress body to run on restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The order is progress, received, total, label, cancellable, cancel, retry, modifier;
        // changing the composable's parameters means changing this call too.
        ScannerScreenKt.ProgressContent(this.$progress, this.$packetsReceived, this.$packetsTotal, this.$label, this.$cancellable, this.$onCancel, this.$onRetry, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
