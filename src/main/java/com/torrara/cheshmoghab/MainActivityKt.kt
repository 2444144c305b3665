package com.torrara.cheshmoghab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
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
import com.torrara.cheshmoghab.presentation.onboarding.OnboardingScreen
import com.torrara.cheshmoghab.presentation.scanner.BroadcastDestination
import com.torrara.cheshmoghab.presentation.scanner.ScannerScreen
import com.torrara.cheshmoghab.presentation.settings.SettingsScreen
import com.torrara.cheshmoghab.presentation.tools.ToolsScreen

/**
 * Root of the app. It hosts the navigation graph and shows the bottom bar only on top-level
 * routes.
 */
@Composable
fun CheshmOghabApp(
    feedTabRequest: FeedTabRequest,
    showOnboarding: Boolean,
    onOnboardingComplete: () -> Unit,
) {
    val navController = rememberNavController()
    val startDestination = if (showOnboarding) "onboarding" else "feed"
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            val shouldShowBottomBar = when {
                // A null route means no back stack entry yet; the bar is shown rather than left to
                // flicker in.
                currentRoute == null -> true
                // Article detail routes carry an id after "article/", so they are matched by
                // prefix rather than by equality.
                currentRoute.startsWith("article/") -> false
                currentRoute == "scanner" -> false
                else -> BottomNavItem.items.any { it.route == currentRoute }
            }

            if (shouldShowBottomBar) {
                CheshmOghabBottomNavigation(navController = navController)
            }
        }
    ) { innerPadding ->
        CheshmOghabNavHost(
            navController = navController,
            paddingValues = innerPadding,
            startDestination = startDestination,
            onboardingScreen = {
                OnboardingScreen(
                    onComplete = { onOnboardingComplete() },
                    onBrowse = {
                        onOnboardingComplete()
                        navController.navigate(Screen.Feed.route) {
                            // Removes onboarding from the back stack so Back from the feed cannot
                            // return to it.
                            popUpTo(Screen.Onboarding.route) { inclusive = true }
                        }
                    }
                )
            },
            feedScreen = {
                FeedScreen(
                    onArticleClick = { articleId -> navController.navigate(Screen.ArticleDetail.createRoute(articleId)) },
                    onSearchClick = { navController.navigate(Screen.Scanner.route) }
                )
            },
            scannerScreen = {
                ScannerScreen(
                    onBack = { navController.popBackStack() },
                    onNavigate = { destination, route ->
                        when (destination) {
                            BroadcastDestination.ARTICLES -> {
                                // Pops everything above the feed entry while keeping the feed
                                // itself, and saves the popped entries' state so a later
                                // restoreState can bring it back.
                                navController.popBackStack(
                                    route = Screen.Feed.route,
                                    inclusive = false,
                                    saveState = true
                                )
                                // When feedTabRequest carries a preset or a search, only the pop
                                // above runs and the existing feed entry is reused; the navigate
                                // below runs only when both are null.
                                if (feedTabRequest.preset == null && feedTabRequest.search == null) {
                                    navController.navigate(Screen.Feed.route) {
                                        launchSingleTop = true
                                        restoreState = true
                                        popUpTo(Screen.Feed.route) { saveState = true }
                                    }
                                }
                            }
                            else -> {
                                // Tab-style navigation: popUpTo the feed with saveState keeps the
                                // stack at feed plus one destination, launchSingleTop prevents a
                                // second copy of the same route, and restoreState brings back that
                                // destination's saved state.
                                navController.navigate(route) {
                                    launchSingleTop = true
                                    restoreState = true
                                    popUpTo(Screen.Feed.route) { saveState = true }
                                }
                            }
                        }
                    }
                )
            },
            articleDetailScreen = { articleId ->
                ArticleDetailScreen(
                    articleId = articleId,
                    onBack = { navController.popBackStack() }
                )
            },
            bookmarksScreen = {
                BookmarksScreen(
                    onArticleClick = { articleId -> navController.navigate(Screen.ArticleDetail.createRoute(articleId)) }
                )
            },
            toolsScreen = {
                ToolsScreen(
                    onScannerClick = { navController.navigate(Screen.Scanner.route) }
                )
            },
            settingsScreen = {
                SettingsScreen(
                    onBack = { navController.popBackStack() },
                    onNavigateLicenses = { navController.navigate(Screen.Licenses.route) }
                )
            },
            licensesScreen = {
                LicensesScreen(
                    onBack = { navController.popBackStack() }
                )
            }
        )
    }
}
