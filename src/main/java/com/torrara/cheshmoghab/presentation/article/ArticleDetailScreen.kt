/*
 * Article detail screen: a Scaffold whose top bar carries back, bookmark, share and copy, and
 * whose body shows a spinner, an error or the article from the view model's state. Share and copy
 * are objects remembered per view model and context and cast to plain callbacks, while bookmarking
 * calls toggleBookmark directly. The content composables below only lay out what they are given.
 * They hold no state apart from the scroll position and the formatted date.
 */
package com.torrara.cheshmoghab.presentation.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.presentation.components.CategoryChip
import com.torrara.cheshmoghab.util.JalaliCalendar
import com.torrara.cheshmoghab.util.relativeToNow
import java.util.TimeZone

/** Article screen (route article/{articleId}); the view model reads the id from its SavedStateHandle. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailScreen(articleId: String, onBack: () -> Unit, viewModel: ArticleDetailViewModel = hiltViewModel()) {
    // The State itself, not its current value, goes to ArticleActionCallback below. Reads of
    // uiState.value during composition make the screen recompose on each new state.
    val uiState = viewModel.uiState.collectAsState()
    // Context is a remember key next to the view model, so a new context rebuilds both action
    // objects.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            ArticleDetailTopBar(
                uiState.value.isBookmarked,
                onBack,
                remember(viewModel, context) { ArticleActionCallback(viewModel, context, uiState, 0) } as () -> Unit,
                remember(viewModel, context) { ArticleActionHandler(viewModel, 0, context) } as () -> Unit,
                viewModel::toggleBookmark,
                uiState.value.article != null
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Read once so every branch checks the same snapshot.
            val state = uiState.value
            // Order decides ties. While isLoading is true the spinner shows even if error or
            // article is set, and an error wins over an article. With none of the three set, the
            // box stays empty.
            when {
                state.isLoading -> ArticleLoadingIndicator()
                // The error screen's only button calls onBack, so it leaves the screen rather than
                // retrying.
                state.error != null -> ArticleErrorState(state.error, onBack)
                state.article != null -> ArticleContent(state.article)
            }
        }
    }
}

/** Back, and while an article is shown: bookmark toggle, share and copy. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailTopBar(
    isBookmarked: Boolean,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    onToggleBookmark: () -> Unit,
    hasArticle: Boolean
) {
    // The title slot is empty, and the actions exist only once an article is loaded, so while
    // loading or on error the bar shows just the back button.
    TopAppBar(
        title = emptyLambda,
        navigationIcon = { IconButton(onClick = onBack, content = backIconLambda) },
        actions = {
            if (hasArticle) {
                // The icon and its spoken description both follow isBookmarked, so the description
                // names the action a tap will take.
                IconButton(onClick = onToggleBookmark) {
                    Icon(
                        imageVector = if (isBookmarked) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                        contentDescription = stringResource(if (isBookmarked) R.string.remove_bookmark else R.string.add_bookmark)
                    )
                }
                // Share and copy receive the remembered action objects passed in from
                // ArticleDetailScreen.
                IconButton(onClick = onShare, content = shareIconLambda)
                IconButton(onClick = onCopy, content = copyIconLambda)
            }
        }
    )
}

@Composable
fun ArticleErrorState(message: String, onAction: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        // The label comes from buttonLabelLambda, and the click runs whatever onAction the caller
        // gives.
        Button(onClick = onAction, modifier = Modifier.padding(top = 16.dp), content = buttonLabelLambda)
    }
}

@Composable
fun ArticleLoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArticleContent(article: Article) {
    // Scrolling is applied before padding, so the 16 dp inset sits inside the scrolled content.
    // Children are spaced 12 dp apart.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ArticleCategoryBadge(article.category)
        // A null source becomes an empty string, which ArticleMetadataRow then leaves out.
        ArticleHeader(article.title, article.source ?: "", article.publishedAt, article.receivedAt)
        ArticleBodyText(article.body)
        // The tag row is left out entirely when there are no tags, and FlowRow wraps tags onto
        // further lines when they don't fit.
        if (article.tags.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                article.tags.forEach { tag ->
                    Text(ArticleDetailViewModel.toHashtag(tag), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
                }
            }
        }
    }
}

@Composable
fun ArticleCategoryBadge(category: ArticleCategory) {
    CategoryChip(category, Modifier)
}

@Composable
fun ArticleHeader(title: String, source: String, publishedAt: Long, receivedAt: Long) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        ArticleMetadataRow(source, publishedAt, receivedAt)
    }
}

/** Source, the publish date in the Jalali calendar (Tehran time) and how long ago it was received. */
@Composable
fun ArticleMetadataRow(source: String, publishedAt: Long, receivedAt: Long) {
    // Remembered by publishedAt, so the date is formatted again only when the timestamp changes.
    // The zone is fixed to Asia/Tehran, so a time near midnight shows the Tehran day whatever the
    // device's zone.
    val date = remember(publishedAt) { JalaliCalendar.fromMillis(publishedAt, TimeZone.getTimeZone("Asia/Tehran")).format(true) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        val style = MaterialTheme.typography.bodySmall
        val color = MaterialTheme.colorScheme.onSurfaceVariant
        // isNotBlank also hides a source made only of spaces.
        if (source.isNotBlank()) Text(source, style = style, color = color)
        Text(date, style = style, color = color)
        // Not remembered: relativeToNow runs on every recomposition, so this text changes only
        // when something recomposes this row.
        Text(relativeToNow(receivedAt), style = style, color = color)
    }
}

@Composable
fun ArticleBodyText(text: String) {
    Text(text, style = MaterialTheme.typography.bodyLarge)
}
