/*
 * Restarts either the scanner overlay or the app theme wrapper when a recompose scope is
 * invalidated. Both take a boolean and a float, so one class keeps them. The third value is a
 * Modifier for the overlay or a composable content lambda for the theme, and $kind tells which.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerOverlayRecomposer implements Function2 {
    public final int $kind;
    public final boolean $value;
    public final float $alpha;
    /**
     * Its type must match $kind: a Modifier for kind 0, a ComposableLambdaImpl for any other kind,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object $modifierOrContent;
    public final int $$changed;

    /**
     * The constructor takes kind last, after the flags, which is not the order of the fields.
     */
    public ScannerOverlayRecomposer(boolean value, float alpha, Object modifierOrContent, int changed, int kind) {
        this.$kind = kind;
        this.$value = value;
        this.$alpha = alpha;
        this.$modifierOrContent = modifierOrContent;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // $kind 0 recomposes the scanner overlay, anything else the theme wrapper
        switch (kind) {
            case 0: {
                // Bit 0 forces the overlay body to run on restart.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ScannerOverlayKt.ScannerOverlay(this.$value, this.$alpha, (Modifier) this.$modifierOrContent, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The content is passed to the theme as a Function2, the shape of a composable
                // lambda that takes a Composer and a flags int.
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.$modifierOrContent;
                ThemeKt.CheshmOghabTheme(this.$value, this.$alpha, (Function2) content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
