package com.torrara.cheshmoghab.presentation.onboarding;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Click handler for the onboarding button. $isLastPage is captured when the handler is built, not
 * read from the pager at click time.
 */
public final class OnboardingNavigateAction implements Function0 {
    public final boolean $isLastPage;
    public final Function0 $onFinish;
    public final ContextScope $scope;
    public final PagerState $pagerState;

    public OnboardingNavigateAction(boolean isLastPage, Function0 onFinish, ContextScope scope, PagerState pagerState) {
        this.$isLastPage = isLastPage;
        this.$onFinish = onFinish;
        this.$scope = scope;
        this.$pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List pages = OnboardingScreenKt.onboardingPages;
        // The last page finishes onboarding; otherwise the pager coroutine is launched
        if (this.$isLastPage) {
            this.$onFinish.invoke();
        } else {
            OnboardingScreenKt$OnboardingScreen$1$1$3$1$1$1 pagerBlock = new OnboardingScreenKt$OnboardingScreen$1$1$3$1$1$1(this.$pagerState, null);
            // The coroutine runs in the context of $scope and is scheduled at once, so cancelling
            // that scope cancels it too.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pagerBlock);
        }
        return Unit.INSTANCE;
    }
}
