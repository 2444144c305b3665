/*
 * Collects a snapshot flow built from pagerState and passes each emitted value, cast to Int, to
 * FeedViewModel.setSelectedTab. It suspends until the calling coroutine is cancelled.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.torrara.cheshmoghab.data.crypto.ActionCallback

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun observePagerTab(pagerState: PagerState, viewModel: FeedViewModel) {
    snapshotFlow(ActionCallback(3, pagerState)).collect { page ->
        viewModel.setSelectedTab(page as Int)
    }
}
