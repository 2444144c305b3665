/*
 * Animates the pager to page 1, suspending until the scroll animation finishes or is cancelled.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollPagerToSecondPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(1)
}
