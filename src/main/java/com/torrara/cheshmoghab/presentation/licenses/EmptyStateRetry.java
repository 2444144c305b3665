/*
 * Redraws one of four empty-state composables with a retry callback when the Compose runtime
 * restarts its scope. The instance keeps the callback and the caller's changed flags from the
 * first call. invoke hands them back, together with the Composer that the runtime passes in, and
 * drops the runtime's own int argument.
 */
package com.torrara.cheshmoghab.presentation.licenses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.telegram.TelegramScreenKt;
import com.torrara.cheshmoghab.presentation.tools.ToolsScreenKt;
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateRetry implements Function2 {
    /**
     * Worked mapping: 0 draws the licenses state, 1 Telegram, 2 tools, and any other int draws the
     * tweets state.
     */
    public final int $kind;
    public final Function0 $onRetry;
    /**
     * These are the flags from the original call, not the runtime's second argument, and every
     * branch passes them on.
     */
    public final int $$changed;

    public EmptyStateRetry(int changed, int kind, Function0 onRetry) {
        this.$kind = kind;
        this.$onRetry = onRetry;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // $kind selects which screen's composable is recomposed
        switch (kind) {
            case 0: {
                // OR-ing 1 sets bit 0, the runtime's force bit, so the restarted call runs its
                // body instead of skipping it; updateChangedFlags then adjusts the saved bits for
                // reuse.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LicensesScreenKt.LicensesEmptyState(this.$onRetry, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TelegramScreenKt.TelegramEmptyState(this.$onRetry, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ToolsScreenKt.ToolsEmptyState(this.$onRetry, composer, changed);
                return Unit.INSTANCE;
            }
            // Catches every value outside 0 to 2, negatives included, so a kind that is not mapped
            // falls through to the tweets state rather than failing.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TweetsScreenKt.TweetsEmptyState(this.$onRetry, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
