/*
 * Replays one ScanProgressRow call from the captured current and total counts, modifier and
 * boolean flag when Compose restarts its scope.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the scan progress row. */
public final class ScanProgressFlagLambda implements Function2 {
    public final int current;
    public final int total;
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * The arguments follow the target's order apart from the trailing changed and defaults. The
     * values are stored as given, with no check that current lies within total.
     */
    public ScanProgressFlagLambda(int current, int total, Modifier modifier, boolean flag, int changed, int defaults) {
        this.current = current;
        this.total = total;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // defaults is passed unchanged as the last argument, after the adjusted changed bits.
        ScanProgressIndicatorKt.ScanProgressRow(this.current, this.total, this.modifier, this.flag, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
