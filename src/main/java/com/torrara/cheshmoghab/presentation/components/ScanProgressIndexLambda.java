/*
 * Replays a ScanProgressCounter call with the captured current and total counts and modifier each
 * time Compose restarts it.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the scan progress counter. */
public final class ScanProgressIndexLambda implements Function2 {
    public final int current;
    public final int total;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The counts are stored as given, with no range check between current and total here. Any
     * pair, such as 5 of 3, reaches ScanProgressCounter unchanged.
     */
    public ScanProgressIndexLambda(int current, int total, Modifier modifier, int changed, int defaults) {
        this.current = current;
        this.total = total;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // Only changed is adjusted, by setting bit 0. defaults is forwarded as captured.
        ScanProgressIndicatorKt.ScanProgressCounter(this.current, this.total, this.modifier, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
