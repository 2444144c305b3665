/*
 * Holds the arguments of one composable call so Compose can run that call again as a restart
 * callback taking a Composer and an int. The constructor used fixes variant. The String form
 * rebuilds ErrorState, and the FeedViewModel form rebuilds FeedScreen. invoke ignores the incoming
 * int and instead passes the stored changed value with bit 0 set.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.feed.FeedScreenKt;
import com.torrara.cheshmoghab.presentation.feed.FeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the error state with a message, or for the feed screen. */
public final class ErrorFeedContentLambda implements Function2 {
    /**
     * Only the constructors set this: 0 for the error form and 1 for the feed form. In invoke, any
     * value other than 0 goes to FeedScreen.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function0<Unit> action;
    public final Modifier modifier;
    public final int changed;

    /**
     * Both forms share first and second, which are typed Object. Here they hold the message and
     * detail strings, which invoke casts back to String.
     */
    public ErrorFeedContentLambda(String message, Function0<Unit> action, String detail, Modifier modifier, int changed) {
        this.variant = 0;
        this.first = message;
        this.action = action;
        this.second = detail;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Here first holds the view model and second the item callback, so the casts in the default
     * branch of invoke match what was stored.
     */
    public ErrorFeedContentLambda(FeedViewModel feedViewModel, Function1 onItem, Function0<Unit> action, Modifier modifier, int changed) {
        this.variant = 1;
        this.first = feedViewModel;
        this.second = onItem;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                ErrorStateKt.ErrorState((String) this.first, this.action, (String) this.second, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                FeedScreenKt.FeedScreen((FeedViewModel) this.first, (Function1) this.second, this.action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
