/*
 * Re-runs either the article detail top bar or the settings display section with the exact
 * arguments captured from an earlier call, plus the Composer supplied on restart. Each constructor
 * fixes kind and spreads its arguments over shared fields whose real types depend on that kind,
 * and invoke casts them back and passes them in each composable's own parameter order. The stored
 * change flags always get their lowest bit set and go through updateChangedFlags before the call.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.data.preferences.FontSizePreference;
import com.torrara.cheshmoghab.presentation.settings.SettingsScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose restart lambda for the article top bar (kind 0) or the settings font size section (kind 1). */
public final class ArticleFontSizeLambda implements Function2 {
    public final int kind;
    /**
     * Holds a FontSizePreference for kind 1 but a Function0 for kind 0.
     */
    public final Object state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function firstCallback;
    public final Function0 onAction;
    public final Function secondCallback;
    /**
     * Change flags from the first call, reused on every restart.
     */
    public final int changed;

    /**
     * Builds kind 1; both callbacks must be Function1 because invoke casts them that way for
     * DisplaySection.
     */
    public ArticleFontSizeLambda(FontSizePreference fontSizePreference, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function0 onAction, Function1 secondCallback, int changed) {
        this.kind = 1;
        this.state = fontSizePreference;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.onAction = onAction;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Function secondCallback = this.secondCallback;
        Function firstCallback = this.firstCallback;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        Function0 onAction = this.onAction;
        Object state = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags converts the flags for
                // the restarted call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // state is passed third and the two callback fields fourth and fifth, matching the
                // kind 0 constructor's parameter order.
                ArticleDetailScreenKt.ArticleDetailTopBar(firstFlag, onAction, (Function0) state, (Function0) firstCallback, (Function0) secondCallback, secondFlag, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 restarts DisplaySection, so only the kind 1 constructor may
            // reach here.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SettingsScreenKt.DisplaySection((FontSizePreference) state, firstFlag, secondFlag, (Function1) firstCallback, onAction, (Function1) secondCallback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 0; state is a Function0 here, and every callback must be a Function0 for the
     * cast in invoke.
     */
    public ArticleFontSizeLambda(boolean firstFlag, Function0 onAction, Function0 state, Function0 firstCallback, Function0 secondCallback, boolean secondFlag, int changed) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.onAction = onAction;
        this.state = state;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }
}
