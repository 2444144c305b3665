package com.torrara.cheshmoghab.presentation.navigation

/**
 * Each object carries the route string that the NavHost registers for it.
 */
sealed class Screen(val route: String) {
    /**
     * The empty companion lets extensions be declared on Screen itself.
     */
    companion object
    data object Feed : Screen("feed")
    data object Bookmarks : Screen("bookmarks")
    data object Tools : Screen("tools")
    data object Scanner : Screen("scanner")
    data object ArticleDetail : Screen("article/{articleId}") {
        fun createRoute(articleId: String) = "article/$articleId"
    }
    data object Settings : Screen("settings")
    data object Onboarding : Screen("onboarding")
    data object Licenses : Screen("licenses")
}
