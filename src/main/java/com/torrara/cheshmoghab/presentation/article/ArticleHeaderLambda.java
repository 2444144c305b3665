/*
 * Captures the two strings, two long values and change flags of one ArticleHeader call, and on
 * invoke calls ArticleHeader again with them and the Composer it is given, after setting the
 * lowest change bit and passing the flags through updateChangedFlags.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose restart lambda for the article header composable. */
public final class ArticleHeaderLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final long primaryValue;
    public final long secondaryValue;
    public final int changed;

    public ArticleHeaderLambda(String primaryText, String secondaryText, long primaryValue, long secondaryValue, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, stored flags of 6 become 7 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArticleDetailScreenKt.ArticleHeader(this.primaryText, this.secondaryText, this.primaryValue, this.secondaryValue, composer, flags);
        return Unit.INSTANCE;
    }
}
