/*
 * Shows the first-run intro as a horizontal pager of fixed pages, each with an icon, title and
 * description from string resources. OnboardingScreen sizes the pager from onboardingPages and
 * reads the current page to decide whether the main button moves on or completes onboarding. That
 * choice and the pager scroll are handled by OnboardingNavigateAction, which gets a coroutine
 * scope tied to the screen. The browse button calls onBrowse from any page.
 */
package com.torrara.cheshmoghab.presentation.onboarding

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/** One page of the intro pager. */
data class OnboardingPage(
    val icon: ImageVector,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)

@JvmField
val onboardingPages: List<OnboardingPage> = listOf(
    OnboardingPage(Icons.Filled.QrCodeScanner, R.string.onboarding_receive_title, R.string.onboarding_receive_description),
    OnboardingPage(Icons.Filled.VerifiedUser, R.string.onboarding_verify_title, R.string.onboarding_verify_description),
    OnboardingPage(Icons.Filled.WifiOff, R.string.onboarding_offline_title, R.string.onboarding_offline_description)
)

/**
 * The first-run intro: a pager of [onboardingPages]; the main button goes to the next page and, on
 * the last one, completes onboarding; the second button goes straight to the feed.
 */
@Composable
fun OnboardingScreen(onComplete: () -> Unit, onBrowse: () -> Unit) {
    /**
     * The page count comes from the list size, so adding a page to onboardingPages needs no other
     * change here.
     */
    val pagerState = rememberPagerState { onboardingPages.size }
    /**
     * A composition-bound scope lets the button's click handler start the pager scroll animation,
     * which must run in a coroutine.
     */
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the pager all the height the action buttons leave.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            OnboardingPageContent(onboardingPages[page])
        }
        // Recomputed on each recomposition from the current page; with three pages lastIndex is 2,
        // so this is true only on the third page.
        val isLastPage = pagerState.currentPage == onboardingPages.lastIndex
        // The next action is rebuilt with the current last-page flag, so a click on the final page
        // runs onComplete rather than scrolling on.
        OnboardingActions(OnboardingNavigateAction(isLastPage, onComplete, scope, pagerState), onBrowse)
    }
}

@Composable
fun OnboardingPageContent(page: OnboardingPage) {
    // fillMaxSize with centred arrangement puts each page's content in the middle of the pager
    // area.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative (no content description) and tinted in the primary colour at
        // 96dp.
        Icon(page.icon, contentDescription = null, modifier = Modifier.size(96.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(32.dp))
        Text(stringResource(page.titleRes), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(page.descriptionRes), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
    }
}

/** The bottom buttons: [onNext] (next page, or complete on the last) and [onBrowse] (skip to the feed). */
@Composable
fun OnboardingActions(onNext: () -> Unit, onBrowse: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both buttons fill the width, so the main and secondary actions line up one above the
        // other.
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_next)) }
        TextButton(onClick = onBrowse, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_browse)) }
    }
}
