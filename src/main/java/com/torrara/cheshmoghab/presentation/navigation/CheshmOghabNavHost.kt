/*
 * Maps each route string to a screen composable supplied by the caller, so the host holds no
 * screen logic of its own. The NavHost fills the screen, inset by the given padding, and opens at
 * startDestination, which has to be one of the routes registered below.
 */
package com.torrara.cheshmoghab.presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun CheshmOghabNavHost(
    navController: NavHostController,
    paddingValues: PaddingValues,
    startDestination: String,
    feedContent: @Composable () -> Unit,
    bookmarksContent: @Composable () -> Unit,
    articleContent: @Composable (articleId: String) -> Unit,
    scannerContent: @Composable () -> Unit,
    settingsContent: @Composable () -> Unit,
    licensesContent: @Composable () -> Unit,
    toolsContent: @Composable () -> Unit,
    onboardingContent: @Composable () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        // These route strings match the ones held by Screen, so renaming a route here means
        // renaming it there too.
        composable("onboarding") { onboardingContent() }
        composable("feed") { feedContent() }
        composable("bookmarks") { bookmarksContent() }
        // The {articleId} placeholder is filled from the path, so a route like "article/42" yields
        // articleId "42".
        composable("article/{articleId}") { backStackEntry ->
            val articleId = backStackEntry.arguments?.getString("articleId")
            // Arguments can be null when the entry carries none; the LaunchedEffect keyed on Unit
            // then calls navigateUp once, not on every recomposition.
            if (articleId == null) {
                // Without an article id there is nothing to show, so leave the screen.
                LaunchedEffect(Unit) { navController.navigateUp() }
            } else {
                articleContent(articleId)
            }
        }
        composable("scanner") { scannerContent() }
        composable("settings") { settingsContent() }
        composable("licenses") { licensesContent() }
        composable("tools") { toolsContent() }
    }
}
