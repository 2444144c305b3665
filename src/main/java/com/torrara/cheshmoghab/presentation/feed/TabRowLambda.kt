package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

internal class TabRowLambda(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val tabTitles: List<String>
) {
    @Composable
    public operator fun invoke() {
        Tab(pagerState.currentPage == 0, onClick = remember(scope, pagerState) { PagerScrollCallback(scope, pagerState, 0) }, text = { FirstTabLabelLambda(tabTitles)() }, icon = FeedScreenComposables.articleIconLambda);
        Tab(pagerState.currentPage == 1, onClick = remember(scope, pagerState) { PagerScrollCallback(scope, pagerState, 1) }, text = { SecondTabLabelLambda(tabTitles)() }, icon = FeedScreenComposables.drawableIconLambda);
        Tab(pagerState.currentPage == 2, onClick = remember(scope, pagerState) { PagerScrollCallback(scope, pagerState, 2) }, text = { ThirdTabLabelLambda(tabTitles)() }, icon = FeedScreenComposables.drawableIconAltLambda)
    }

}
