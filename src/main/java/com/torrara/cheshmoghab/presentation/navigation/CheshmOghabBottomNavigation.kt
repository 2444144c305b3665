package com.torrara.cheshmoghab.presentation.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * The bottom bar: one item per top-level route, in [BottomNavItem.items] order; the item of the
 * current route is selected, and a click on another opens its tab through [NavigateAction].
 */
@Composable
fun CheshmOghabBottomNavigation(navController: NavController, modifier: Modifier) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    NavigationBar(modifier = modifier) {
        BottomNavItem.items.forEach { item ->
            val selected = currentRoute == item.route
            val label = stringResource(item.labelResId)
            NavigationBarItem(
                selected = selected,
                onClick = NavigateAction(selected, navController, item),
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(label) }
            )
        }
    }
}
