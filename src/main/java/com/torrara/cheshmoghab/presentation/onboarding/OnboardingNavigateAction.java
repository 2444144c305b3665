/*
 * Handles the onboarding pager's advance button. On the last page it calls the finish callback; on
 * any other page it starts a coroutine in the given scope that animates the pager forward by one
 * page.
 */
package com.torrara.cheshmoghab.presentation.onboarding;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingNavigateAction implements Function0<Unit> {
    public final boolean $isLastPage;
    public final Function0 $onFinish;
    public final CoroutineScope $scope;
    public final PagerState $pagerState;

    public OnboardingNavigateAction(boolean isLastPage, Function0 onFinish, CoroutineScope scope, PagerState pagerState) {
        this.$isLastPage = isLastPage;
        this.$onFinish = onFinish;
        this.$scope = scope;
        this.$pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        List pages = OnboardingScreenKt.onboardingPages;
        // The last page finishes onboarding; otherwise the pager coroutine is launched
        if (this.$isLastPage) {
            this.$onFinish.invoke();
        } else {
            PagerState pagerState = this.$pagerState;
            // The target is read inside the coroutine: current page 2 animates to 3. The offset
            // fraction is 0, and the spring has damping ratio 1 (no overshoot) and stiffness 400.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    pagerState.animateScrollToPage(pagerState.getCurrentPage() + 1, 0f, AnimationSpecKt.spring(1f, 400f, null), continuation));
        }
        return Unit.INSTANCE;
    }
}
