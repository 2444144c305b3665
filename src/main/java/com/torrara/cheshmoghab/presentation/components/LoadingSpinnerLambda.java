/*
 * Replays a LoadingSpinner call with its captured float value and modifier whenever Compose
 * restarts that scope.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the loading spinner. */
public final class LoadingSpinnerLambda implements Function2 {
    public final float value;
    public final Modifier modifier;
    public final int changed;

    public LoadingSpinnerLambda(float value, Modifier modifier, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // The recomposition uses the captured changed bits with bit 0 set. It does not use the int
        // Compose passes to invoke, which is only unboxed and then ignored.
        LoadingIndicatorKt.LoadingSpinner(this.value, this.modifier, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
