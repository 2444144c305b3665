package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.pager.PagerState

public suspend fun scrollToThirdPage(pagerState: PagerState) {
    pagerState.scrollToPage(2)
}
