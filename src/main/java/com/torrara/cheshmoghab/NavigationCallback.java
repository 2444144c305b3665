package com.torrara.cheshmoghab;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * One no-argument callback class serves several actions. kind picks the action and target holds
 * what it acts on, so target must have the type that kind casts to or invoke throws
 * ClassCastException.
 */
public final class NavigationCallback implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 3 both lead to "scanner", kinds 1, 2, 4 and 6 make the same call, and every
        // other value falls to the MainActivity branch.
        switch (this.kind) {
            case 0:
                NavController.m((NavHostController) this.target, "scanner", null, 6);
                return unit;
            case 1:
                ((NavHostController) this.target).n();
                return unit;
            case 2:
                ((NavHostController) this.target).n();
                return unit;
            case 3:
                NavController.m((NavHostController) this.target, "scanner", null, 6);
                return unit;
            case 4:
                ((NavHostController) this.target).n();
                return unit;
            case 5:
                NavController.m((NavHostController) this.target, "licenses", null, 6);
                return unit;
            case 6:
                ((NavHostController) this.target).n();
                return unit;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Launched in the activity's lifecycle scope, so the coroutine is cancelled when
                // the activity is destroyed.
                BuildersKt.b(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new MainActivity$onCreate$2$2$1$1$1(mainActivity, null), 3);
                return unit;
        }
    }
}
