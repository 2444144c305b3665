/*
 * Replays one of six state composables that each take a single action and a modifier: the empty
 * state, four error states, or the feed retry content. The caller picks which through variant, and
 * invoke switches on it and forwards the stored action, modifier and flags.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.feed.FeedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-invokes one of the empty or error state composables. */
public final class StateContentLambda implements Function2 {
    /**
     * 0 is the empty state, and 1 to 4 are the network, server, timeout and generic errors. Any
     * other value, such as 5 or -2, falls through to FeedRetryContent.
     */
    public final int variant;
    public final Function0<Unit> onAction;
    public final Modifier modifier;
    public final int changed;

    public StateContentLambda(Function0<Unit> onAction, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The int Compose passes is unboxed only to check its type and is then ignored. The stored
     * changed value with bit 0 set drives the call.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                EmptyStateKt.EmptyState(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ErrorStateKt.NetworkErrorState(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ErrorStateKt.ServerErrorState(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ErrorStateKt.TimeoutErrorState(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ErrorStateKt.GenericErrorState(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // This is the catch-all, so an out-of-range variant renders the retry content rather
            // than failing.
            default:
                FeedScreenKt.FeedRetryContent(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
