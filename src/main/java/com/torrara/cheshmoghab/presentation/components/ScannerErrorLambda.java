/*
 * Replays either ErrorBanner or ScannerControls when Compose restarts its scope; each takes a
 * modifier and two actions. The two constructors take the same types and differ only in where the
 * Modifier sits, which also fixes variant.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.scanner.ScannerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the error banner or the scanner controls. */
public final class ScannerErrorLambda implements Function2 {
    public final int variant;
    public final Function0<Unit> firstAction;
    public final Modifier modifier;
    public final Function0<Unit> secondAction;
    public final int changed;

    /**
     * Placing the Modifier between the two actions selects variant 0, the ErrorBanner form.
     */
    public ScannerErrorLambda(Function0<Unit> firstAction, Modifier modifier, Function0<Unit> secondAction, int changed) {
        this.variant = 0;
        this.firstAction = firstAction;
        this.modifier = modifier;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    /**
     * Placing the Modifier last selects variant 1, the ScannerControls form. Both overloads take
     * two Function0 values, so a call site that swaps the actions still compiles.
     */
    public ScannerErrorLambda(Function0<Unit> firstAction, Function0<Unit> secondAction, Modifier modifier, int changed) {
        this.variant = 1;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The incoming int is unboxed and dropped. A null or non-Integer value throws before any
     * composable runs.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                // Both targets take the modifier and the two actions, then the composer and flags.
                // Bit 0 forces the restarted call to recompose.
                ErrorStateKt.ErrorBanner(this.modifier, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Only variant 1 can reach this branch, since the constructors set no other value.
            default:
                ScannerScreenKt.ScannerControls(this.modifier, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
