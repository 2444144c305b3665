package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.PaddingValues
import com.torrara.cheshmoghab.presentation.telegram.TelegramScreen
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreen

internal class FeedPagerContentLambda(
    private val pagerState: PagerState,
    private val viewModel: FeedViewModel,
    private val onItemClick: (String) -> Unit,
    private val onScanClick: () -> Unit,
    private val uiState: State<FeedUiState>
) {
    @Composable
    public operator fun invoke(paddingValues: PaddingValues) {
        val fillMaxSize: Modifier = Modifier.fillMaxSize().padding(paddingValues);
        HorizontalPager(pagerState, fillMaxSize) { page ->
            // Page 0 is the feed, page 1 the tweets and page 2 the Telegram posts.
            when (page) {
                0 -> ArticlesContent(viewModel, uiState.value, onItemClick, onScanClick, Modifier)
                1 -> TweetsScreen(uiState.value.searchQuery, onScanClick, hiltViewModel())
                2 -> TelegramScreen(uiState.value.searchQuery, onScanClick, hiltViewModel())
            }
        }
    }

}
