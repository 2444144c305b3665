/*
 * Packs several small navigation actions into one Function0, choosing the action by an integer
 * kind and casting the stored target at call time. Kinds 0 and 3 navigate to the scanner route, 5
 * goes to licenses, and 1, 2, 4 and 6 pop the back stack. Every other kind finishes onboarding on
 * a MainActivity.
 */
package com.torrara.cheshmoghab;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public NavigationCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).navigate("scanner");
                return unit;
            case 1:
                ((NavHostController) this.target).popBackStack();
                return unit;
            case 2:
                ((NavHostController) this.target).popBackStack();
                return unit;
            case 3:
                ((NavHostController) this.target).navigate("scanner");
                return unit;
            case 4:
                ((NavHostController) this.target).popBackStack();
                return unit;
            case 5:
                ((NavHostController) this.target).navigate("licenses");
                return unit;
            case 6:
                ((NavHostController) this.target).popBackStack();
                return unit;
            // Kinds 0 to 6 expect a NavHostController target, and the rest expect a MainActivity.
            // The cast happens only on invoke, so a wrong pairing throws ClassCastException here,
            // not at construction.
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.completeOnboarding();
                return unit;
        }
    }
}
