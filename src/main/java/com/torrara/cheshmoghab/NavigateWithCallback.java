/*
 * Wraps a navigation step as a no-argument Kotlin function: on invoke it first runs the supplied
 * callback, then navigates the controller to one of two routes picked by the kind set at
 * construction.
 */
package com.torrara.cheshmoghab;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateWithCallback implements Function0<Unit> {
    public final int kind;
    public final Function0 beforeAction;
    public final NavHostController navController;

    public NavigateWithCallback(Function0 function0, NavHostController navHostController, int i) {
        this.kind = i;
        this.beforeAction = function0;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Kind 0 goes to the feed route, and any other value, not only 1, goes to the scanner
        // route.
        switch (this.kind) {
            case 0:
                // The callback runs before navigate is called, and the SwitchFunction1 is passed
                // as the navigation options builder.
                this.beforeAction.invoke();
                SwitchFunction1 callback = new SwitchFunction1(4);
                this.navController.navigate("feed", (Function1) callback);
                return unit;
            default:
                this.beforeAction.invoke();
                SwitchFunction1 callback2 = new SwitchFunction1(3);
                this.navController.navigate("scanner", (Function1) callback2);
                return unit;
        }
    }
}
