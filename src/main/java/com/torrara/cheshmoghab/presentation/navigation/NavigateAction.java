/*
 * Click action for a bottom navigation item. It navigates to the item's route only when the tab is
 * not selected, so tapping the current tab does nothing.
 */
package com.torrara.cheshmoghab.presentation.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;

import com.torrara.cheshmoghab.presentation.components.ComponentCallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function0<Unit> {
    public final boolean $selected;
    public final NavController $navController;
    public final BottomNavItem $item;

    public NavigateAction(boolean selected, NavController navController, BottomNavItem item) {
        this.$selected = selected;
        this.$navController = navController;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Navigates only when the tab is not already selected
        if (!this.$selected) {
            // The route is read when the item is clicked, not when the action is built.
            String route = this.$item.getRoute();
            NavController navController = this.$navController;
            // The options builder is the shared ComponentCallbackLambda with kind 2 and this
            // controller; navOptions turns it into NavOptions for this one navigate call.
            ComponentCallbackLambda optionsBuilder = new ComponentCallbackLambda(2, navController);
            // No navigator extras are passed.
            navController.navigate(route, NavOptionsBuilderKt.navOptions((Function1) optionsBuilder), null);
        }
        return Unit.INSTANCE;
    }
}
