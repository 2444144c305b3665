/*
 * Replays a call to either LoadingIndicator or LoadingOverlay. Both take the same text, flag,
 * modifier and defaults arguments, so one class serves both restart callbacks. The caller chooses
 * variant in the constructor.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the loading indicator or the loading overlay. */
public final class LoadingIndicatorLambda implements Function2 {
    public final int variant;
    public final String text;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LoadingIndicatorLambda(String text, boolean flag, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only 0 selects LoadingIndicator. Any other value, 1 or otherwise, reaches LoadingOverlay
        // through the default branch.
        switch (variant) {
            case 0:
                // changed gains bit 0 before updateChangedFlags, while defaults is forwarded
                // exactly as it was captured.
                LoadingIndicatorKt.LoadingIndicator(this.text, this.flag, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                LoadingIndicatorKt.LoadingOverlay(this.text, this.flag, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
