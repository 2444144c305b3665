/*
 * Stores the arguments of one ErrorStateWithActions call and replays them when Compose invokes it
 * with a Composer, so the error state with two actions can be recomposed on its own.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the error state with two actions. */
public final class ErrorStateLambda implements Function2 {
    public final Function0<Unit> firstAction;
    public final Modifier modifier;
    public final Function0<Unit> secondAction;
    public final int changed;
    public final int defaults;

    public ErrorStateLambda(Function0<Unit> firstAction, Modifier modifier, Function0<Unit> secondAction, int changed, int defaults) {
        this.firstAction = firstAction;
        this.modifier = modifier;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // The incoming int is unboxed and dropped. The stored changed value gets bit 0 set and
        // goes through updateChangedFlags, while defaults is passed on exactly as captured.
        ErrorStateKt.ErrorStateWithActions(this.firstAction, this.modifier, this.secondAction, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
