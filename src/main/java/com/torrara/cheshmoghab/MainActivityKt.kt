/*
 * Builds the app's root screen: a Scaffold whose bottom bar is shown or hidden from the current
 * navigation route, around a nav host that gets one content lambda per destination. All screens
 * share one NavController created here, so their callbacks push or pop the same back stack. The
 * onboarding flag picks the start destination, and the feed-tab request is handed only to the
 * scanner's navigation handler.
 */
@file:JvmName("MainActivityKt")

package com.torrara.cheshmoghab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.torrara.cheshmoghab.presentation.article.ArticleDetailScreen
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksScreen
import com.torrara.cheshmoghab.presentation.feed.FeedScreen
import com.torrara.cheshmoghab.presentation.licenses.LicensesScreen
import com.torrara.cheshmoghab.presentation.navigation.BottomNavItem
import com.torrara.cheshmoghab.presentation.navigation.CheshmOghabBottomNavigation
import com.torrara.cheshmoghab.presentation.navigation.CheshmOghabNavHost
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import com.torrara.cheshmoghab.presentation.navigation.Screen
import com.torrara.cheshmoghab.presentation.onboarding.OnboardingScreen
import com.torrara.cheshmoghab.presentation.scanner.BroadcastDestination
import com.torrara.cheshmoghab.presentation.scanner.ScannerScreen
import com.torrara.cheshmoghab.presentation.settings.SettingsScreen
import com.torrara.cheshmoghab.presentation.tools.ToolsScreen

/**
 * The function is exposed to Java callers under a separate JVM name. The caller supplies the
 * onboarding flag and its completion callback.
 */
@Composable
@JvmName("MainActivityContent")
fun CheshmOghabApp(
    feedTabRequest: FeedTabRequest,
    showOnboarding: Boolean,
    onOnboardingComplete: () -> Unit,
) {
    val navController = rememberNavController()
    // The start route is the literal "onboarding" or "feed". If showOnboarding is true, the graph
    // opens on the onboarding screen; otherwise it opens directly on the feed.
    val startDestination = if (showOnboarding) "onboarding" else "feed"
    // Delegating to the back-stack state makes this composable recompose on every navigation. That
    // keeps currentRoute, and so the bottom bar's visibility, up to date.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            val shouldShowBottomBar = when {
                // A null route occurs when no back-stack entry or route is available yet. In that
                // case the bar is shown rather than hidden.
                currentRoute == null -> true
                // Article routes carry the id after the prefix. For example, "article/42" matches
                // here, so the detail screen shows no bottom bar.
                currentRoute.startsWith("article/") -> false
                // The scanner route hides the bar. Any other route shows it only if it exactly
                // equals the route of one of BottomNavItem.items.
                currentRoute == "scanner" -> false
                else -> BottomNavItem.items.any { it.route == currentRoute }
            }

            if (shouldShowBottomBar) {
                // It receives the same navController, so tab presses move through the back stack
                // that the nav host below renders.
                CheshmOghabBottomNavigation(navController = navController, modifier = Modifier)
            }
        }
    ) { innerPadding ->
        CheshmOghabNavHost(
            navController = navController,
            paddingValues = innerPadding,
            startDestination = startDestination,
            onboardingContent = {
                OnboardingScreen(
                    onComplete = { onOnboardingComplete() },
                    onBrowse = {
                        onOnboardingComplete()
                        navController.navigate(Screen.Feed.route) {
                            // Popping up to and including the onboarding route removes it from the
                            // back stack, so pressing back on the feed does not return to
                            // onboarding. By contrast, onComplete above only reports completion
                            // and does not navigate on its own.
                            popUpTo(Screen.Onboarding.route) { inclusive = true }
                        }
                    }
                )
            },
            feedContent = {
                FeedScreen(
                    viewModel = hiltViewModel(),
                    onArticleClick = { articleId -> navController.navigate(Screen.ArticleDetail.createRoute(articleId)) },
                    onScanClick = { navController.navigate(Screen.Scanner.route) },
                    modifier = Modifier
                )
            },
            scannerContent = {
                ScannerScreen(
                    onBack = { navController.popBackStack() },
                    // Sets the feed tab of the broadcast's content, then reopens the feed.
                    onNavigate = FeedTabDestinationHandler(navController, feedTabRequest)
                )
            },
            articleContent = { articleId ->
                ArticleDetailScreen(
                    articleId = articleId,
                    onBack = { navController.popBackStack() }
                )
            },
            bookmarksContent = {
                BookmarksScreen(
                    onArticleClick = { articleId -> navController.navigate(Screen.ArticleDetail.createRoute(articleId)) }
                )
            },
            toolsContent = {
                ToolsScreen(
                    onScannerClick = { navController.navigate(Screen.Scanner.route) },
                    viewModel = hiltViewModel()
                )
            },
            settingsContent = {
                SettingsScreen(
                    onBack = { navController.popBackStack() },
                    onNavigateLicenses = { navController.navigate(Screen.Licenses.route) },
                    viewModel = hiltViewModel()
                )
            },
            licensesContent = {
                LicensesScreen(
                    onNavigateBack = { navController.popBackStack() }
                )
            }
        )
    }
}
