/*
 * Restarts the composable for a single onboarding page when its scope is invalidated, passing the
 * kept page and changed flags back with the runtime's Composer.
 */
package com.torrara.cheshmoghab.presentation.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingPageRecomposer implements Function2 {
    public final int $$changed;
    public final OnboardingPage $page;

    public OnboardingPageRecomposer(OnboardingPage page, int changed) {
        this.$page = page;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the page body to run instead of being skipped on restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OnboardingScreenKt.OnboardingPageContent(this.$page, composer, changed);
        return Unit.INSTANCE;
    }
}
