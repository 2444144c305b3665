/*
 * Jumps the pager, without animation, to the page in selectedPageState, and skips the call when
 * that page is already showing.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

internal suspend fun scrollToSelectedPage(pagerState: PagerState, selectedPageState: State<Int>) {
    if (pagerState.currentPage != selectedPageState.value) {
        pagerState.scrollToPage(selectedPageState.value)
    }
}
