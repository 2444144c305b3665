package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal class FeedScreenContentLambda(
    private val viewModel: FeedViewModel,
    private val onScanClick: () -> Unit,
    private val pagerState: PagerState,
    private val uiState: State<FeedUiState>,
    private val scope: CoroutineScope,
    private val tabTitles: List<String>
) {
    @Composable
    public operator fun invoke() {
        Column() {
            FeedTopAppBar(uiState.value.unreadCount, uiState.value.isSearchActive, remember(viewModel) { FeedActionCallback(viewModel, 4) }, onScanClick, Modifier)
            AnimatedVisibility(uiState.value.isSearchActive, enter = expandVertically().plus(fadeIn()), exit = shrinkVertically().plus(fadeOut()), content = { SearchBarLambda(pagerState, viewModel, uiState)(this) })
            TabRow(pagerState.currentPage, containerColor = MaterialTheme.colorScheme.surface, contentColor = MaterialTheme.colorScheme.primary, tabs = { TabRowLambda(pagerState, scope, tabTitles)() })
        }
    }

}
