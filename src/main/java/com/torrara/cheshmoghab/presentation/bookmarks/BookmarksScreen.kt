/*
 * Saved screen wiring. It collects the view model's state and keeps two pieces of local UI state,
 * the clear-all dialog flag and the sort menu flag. It also starts a collector for bookmark events
 * that receives the snackbar host, the resolved strings and onArticleClick. The top bar, content
 * area and dialog get their callbacks as remembered objects or lambdas, so the children only
 * render and report. BookmarksContent picks one of five bodies from the state, and the list is
 * built in a LazyColumn of swipeable items.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.data.crypto.ActionCallback
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.article.ArticleActionHandler

/** Saved screen (route "bookmarks"): the bookmarked articles with search, sort, swipe-to-delete with undo and clear-all. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BookmarksScreen(onArticleClick: (String) -> Unit, viewModel: BookmarksViewModel = hiltViewModel()) {
    // Recomposes the screen on each new state; the snapshot is read once below as state.
    val uiState = viewModel.uiState.collectAsState()
    // One host is shared by the event collector and the Scaffold's snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    // These flags survive recomposition through remember but reset if the screen leaves the
    // composition.
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Selecting a sort option updates the view model and then sets this false, so the menu closes
    // after every choice.
    val sortMenuExpanded = remember { mutableStateOf(false) }
    // The strings are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine.
    val removedFormat = stringResource(R.string.bookmarks_removed)
    val undoLabel = stringResource(R.string.bookmarks_undo)
    val clearedFormat = stringResource(R.string.bookmarks_cleared)
    // Keyed on viewModel, so the collector starts once and keeps the strings and onArticleClick it
    // captured at launch. Later changes to them reach it only if the view model changes.
    LaunchedEffect(viewModel) {
        collectBookmarkEvents(snackbarHostState, viewModel, removedFormat, undoLabel, clearedFormat, onArticleClick)
    }
    val state = uiState.value
    // Called on every recomposition rather than read from uiState. It counts all bookmarks, not
    // the search results, and count > 0 becomes showActions for the bar.
    val count = viewModel.getTotalBookmarksCount()
    Scaffold(
        topBar = {
            BookmarksSortBar(
                count,
                state.sortOption,
                count > 0,
                remember { MutableStateToggle(showDeleteDialog, 2) } as () -> Unit,
                { option -> viewModel.updateSortOption(option); sortMenuExpanded.value = false },
                remember { MutableStateToggle(sortMenuExpanded, 1) } as () -> Unit,
                sortMenuExpanded.value
            )
        },
        snackbarHost = snackbarHostContent(snackbarHostState)
    ) { padding ->
        BookmarksContent(
            state,
            remember(viewModel) { BookmarksActionHandler(viewModel, 0) },
            remember(viewModel) { BookmarksActionHandler(viewModel, 1) },
            remember(viewModel) { BookmarksActionHandler(viewModel, 2) },
            remember(viewModel) { ActionCallback(1, viewModel) } as () -> Unit,
            Modifier.padding(padding)
        )
    }
    // The clear-all dialog is composed only while the flag is true. Its dismiss and confirm are
    // remembered callback objects, and the confirm one holds both the view model and the flag.
    if (showDeleteDialog.value) {
        BookmarksTopBar(
            remember { MutableStateToggle(showDeleteDialog, 0) } as () -> Unit,
            remember(viewModel) { ArticleActionHandler(viewModel, 1, showDeleteDialog) } as () -> Unit
        )
    }
}

/** The clear-all confirmation that the top bar's delete action opens. */
@Composable
fun BookmarksTopBar(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, the same as the cancel button; only the
    // confirm button calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ClearAllConfirmButton(onConfirm) },
        dismissButton = { ClearAllCancelButton(onDismiss) },
        icon = clearDialogIcon,
        title = clearDialogTitle,
        text = clearDialogText
    )
}

/** Top bar: title with the count of all bookmarks, the sort menu and the clear-all action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarksSortBar(
    bookmarksCount: Int,
    sortOption: BookmarkSortOption,
    showActions: Boolean,
    onDeleteAllClick: () -> Unit,
    onSortOptionSelected: (BookmarkSortOption) -> Unit,
    onSortMenuToggle: () -> Unit,
    sortMenuExpanded: Boolean
) {
    // Title and actions are delegated. Every parameter except bookmarksCount goes to
    // BookmarksTopBarActions.
    TopAppBar(
        title = { BookmarksTopBarTitle(bookmarksCount) },
        actions = { BookmarksTopBarActions(showActions, onDeleteAllClick, onSortMenuToggle, sortMenuExpanded, onSortOptionSelected, sortOption) }
    )
}

@Composable
fun BookmarksContent(
    uiState: BookmarksUiState,
    onArticleClick: (String) -> Unit,
    onRemoveBookmark: (String) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    // The search field sits above every branch, so the query stays visible and editable while
    // loading, on error and when nothing matches.
    Column(modifier.fillMaxSize()) {
        BookmarksSearchField(uiState.searchQuery, onSearchQueryChange, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
        // The first match wins: loading, then error, then the empty state, then an empty result
        // list. For example, with isEmptyState false and a query that matches nothing,
        // bookmarkedArticles is empty and NoSearchResults shows that query.
        when {
            uiState.isLoading -> BookmarksLoadingIndicator()
            // onRetry is the ActionCallback built in BookmarksScreen.
            uiState.error != null -> BookmarksErrorState(uiState.error, onRetry)
            uiState.isEmptyState -> EmptyBookmarksState()
            uiState.bookmarkedArticles.isEmpty() -> NoSearchResults(uiState.searchQuery)
            else -> BookmarksList(uiState.bookmarkedArticles, onArticleClick, onRemoveBookmark)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun BookmarksList(articles: List<Article>, onArticleClick: (String) -> Unit, onRemoveBookmark: (String) -> Unit) {
    Column {
        // The card sits outside the LazyColumn, so it stays in place while the list scrolls.
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = bookmarkCardContent)
        // The item builder is remembered on the articles and both callbacks. BookmarksScreen
        // remembers those callbacks per view model, so in practice a new article list is what
        // rebuilds it.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(articles, onArticleClick, onRemoveBookmark) {
                BookmarksListBuilder(articles, onArticleClick, onRemoveBookmark, 0)
            } as LazyListScope.() -> Unit
        )
    }
}

@Composable
fun BookmarksSearchField(query: String, onQueryChange: (String) -> Unit, modifier: Modifier) {
    // The focus manager goes to FocusClearAction, which runs when the keyboard's Search key is
    // pressed.
    val focusManager = LocalFocusManager.current
    // The field shows the query held in state, so typed text appears only once onQueryChange leads
    // to a new query in uiState.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        placeholder = searchPlaceholder,
        leadingIcon = searchIcon,
        trailingIcon = { SearchClearButton(query, onQueryChange) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = FocusClearAction(focusManager, 0))
    )
}

/** Only an end-to-start swipe removes the bookmark (SwipeDismissCallback); the list then drops it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BookmarkItem(article: Article, onClick: () -> Unit, onRemove: () -> Unit) {
    // This callback decides whether a swipe may settle into a dismissed value, and it wraps
    // onRemove.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = SwipeDismissCallback(onRemove, 0) as (SwipeToDismissBoxValue) -> Boolean
    )
    // Start-to-end swipes are also turned off in the box itself, so only the end-to-start
    // direction moves the card.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = { SwipeDismissBoxContent(dismissState) },
        enableDismissFromStartToEnd = false
    ) {
        SwipeableBookmarkCard(article, onClick, onRemove)
    }
}

@Composable
fun SwipeToDismissBackground(value: SwipeToDismissBoxValue) {
    // The delete background fades in only while the swipe targets EndToStart. It sits at the end
    // edge, which is the side that swipe uncovers.
    AnimatedVisibility(visible = value == SwipeToDismissBoxValue.EndToStart, enter = fadeIn(), exit = fadeOut()) {
        SwipeDeleteBackground(MaterialTheme.colorScheme.errorContainer, Alignment.CenterEnd)
    }
}

@Composable
fun BookmarksErrorState(error: BookmarksError, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null message falls back to the error's string resource, so the error state always has
        // text to show.
        Text(error.message ?: stringResource(error.fallbackResId), textAlign = TextAlign.Center)
        // The label comes from actionButtonLabel, and the click calls onRetry.
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp), content = actionButtonLabel)
    }
}

@Composable
fun EmptyBookmarksState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip the icon as decoration.
        Icon(Icons.Outlined.BookmarkBorder, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(stringResource(R.string.bookmarks_empty_title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        Text(
            stringResource(R.string.bookmarks_empty_message),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

@Composable
fun BookmarksLoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun NoSearchResults(query: String) {
    Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        // The query fills the format argument of bookmarks_no_results.
        Text(stringResource(R.string.bookmarks_no_results, query), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
