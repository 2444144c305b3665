package com.torrara.cheshmoghab.presentation.navigation

/**
 * These objects carry no route strings; the NavHost uses plain string literals.
 */
sealed class Screen {
    /**
     * The empty companion lets extensions be declared on Screen itself.
     */
    companion object
    data object Feed : Screen()
    data object Bookmarks : Screen()
    data object Tools : Screen()
    data object Scanner : Screen()
    data object ArticleDetail : Screen()
    data object Settings : Screen()
    data object Onboarding : Screen()
    data object Licenses : Screen()
}
