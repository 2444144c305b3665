package com.torrara.cheshmoghab.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.ui.graphics.vector.ImageVector
import com.torrara.cheshmoghab.R

/**
 * Each object pairs a route string with an icon and a string resource for its label; keep routes
 * distinct so destinations cannot be confused.
 */
sealed class BottomNavItem(val route: String, val icon: ImageVector, val labelResId: Int) {
    
    data object News : BottomNavItem(
        route = "feed",
        icon = Icons.Default.Newspaper, 
        labelResId = R.string.nav_news
    )

    data object Receive : BottomNavItem(
        route = "scanner", 
        icon = Icons.Default.QrCodeScanner, 
        labelResId = R.string.nav_receive
    )

    data object Saved : BottomNavItem(
        route = "bookmarks", 
        icon = Icons.Default.Bookmark, 
        labelResId = R.string.nav_saved
    )

    data object Settings : BottomNavItem(
        route = "settings", 
        icon = Icons.Default.Settings, 
        labelResId = R.string.nav_settings
    )

    data object Tools : BottomNavItem(
        route = "tools", 
        icon = Icons.Default.VpnKey, 
        labelResId = R.string.nav_tools
    )


    companion object {
        /**
         * This list, not declaration order, sets the order, putting Tools before Settings; an
         * object left out here is missing from items.
         */
        val items = listOf(News, Receive, Saved, Tools, Settings)
    }
}
