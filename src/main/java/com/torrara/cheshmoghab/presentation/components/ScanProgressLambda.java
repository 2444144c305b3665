/*
 * Replays one ScanProgressIndicator call from the captured counts, modifier and two float sizes.
 * This gives Compose a callback it can run to recompose that indicator alone.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the scan progress indicator. */
public final class ScanProgressLambda implements Function2 {
    public final int current;
    public final int total;
    public final Modifier modifier;
    public final float firstSize;
    public final float secondSize;
    public final int changed;
    public final int defaults;

    /**
     * The two floats sit after the modifier, matching the target's parameter order. Swapping
     * firstSize and secondSize at a call site would still compile but would change what the
     * indicator receives.
     */
    public ScanProgressLambda(int current, int total, Modifier modifier, float firstSize, float secondSize, int changed, int defaults) {
        this.current = current;
        this.total = total;
        this.modifier = modifier;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // The incoming int is unboxed and ignored. The stored flags are used instead.
        ScanProgressIndicatorKt.ScanProgressIndicator(this.current, this.total, this.modifier, this.firstSize, this.secondSize, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
