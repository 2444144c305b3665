/*
 * Captures a modifier, two float sizes and the flag words of one SizedLoadingIndicator call, and
 * replays that call when Compose restarts it with a new Composer.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the sized loading indicator. */
public final class LoadingIndicatorSizedLambda implements Function2 {
    public final Modifier modifier;
    public final float firstSize;
    public final float secondSize;
    public final int changed;
    public final int defaults;

    public LoadingIndicatorSizedLambda(Modifier modifier, float firstSize, float secondSize, int changed, int defaults) {
        this.modifier = modifier;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The int Compose passes in is cast to Integer and discarded, so a null or non-Integer
     * argument throws. The two floats are forwarded in stored order: firstSize, then secondSize.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        LoadingIndicatorKt.SizedLoadingIndicator(this.modifier, this.firstSize, this.secondSize, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
