/*
 * Restarts the app's navigation host composable when its recompose scope is invalidated. It keeps
 * every argument of the first call (controller, padding, start route, eight screen lambdas and two
 * flag words) and passes them back unchanged with the runtime's Composer.
 */
package com.torrara.cheshmoghab.presentation.navigation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CheshmOghabNavHostRecomposer implements Function2 {
    public final int $$changed;
    /**
     * Bitmask of the parameters the first caller left at their defaults; it travels next to
     * $$changed so the restarted call picks the same defaults again.
     */
    public final int $$default;
    public final NavHostController $navController;
    /**
     * The screens are stored as ComposableLambdaImpl and cast at the call site: the third goes in
     * as Function3 and the other seven as Function2, so each field has to hold a lambda of the
     * matching arity.
     */
    public final ComposableLambdaImpl $screen1;
    public final ComposableLambdaImpl $screen2;
    public final ComposableLambdaImpl $screen3;
    public final ComposableLambdaImpl $screen4;
    public final ComposableLambdaImpl $screen5;
    public final ComposableLambdaImpl $screen6;
    public final ComposableLambdaImpl $screen7;
    public final ComposableLambdaImpl $screen8;
    public final PaddingValues $paddingValues;
    public final String $startDestination;

    public CheshmOghabNavHostRecomposer(NavHostController navController, PaddingValues paddingValues, String startDestination, ComposableLambdaImpl screen1, ComposableLambdaImpl screen2, ComposableLambdaImpl screen3, ComposableLambdaImpl screen4, ComposableLambdaImpl screen5, ComposableLambdaImpl screen6, ComposableLambdaImpl screen7, ComposableLambdaImpl screen8, int changed, int defaults) {
        this.$navController = navController;
        this.$paddingValues = paddingValues;
        this.$startDestination = startDestination;
        this.$screen1 = screen1;
        this.$screen2 = screen2;
        this.$screen3 = screen3;
        this.$screen4 = screen4;
        this.$screen5 = screen5;
        this.$screen6 = screen6;
        this.$screen7 = screen7;
        this.$screen8 = screen8;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the body to run on restart; only the changed word gets this bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The defaults mask goes through updateChangedFlags without OR-ing in 1, because the force
        // bit only means something in the changed word.
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        CheshmOghabNavHostKt.CheshmOghabNavHost(this.$navController, this.$paddingValues, this.$startDestination, (Function2) this.$screen1, (Function2) this.$screen2, (Function3) this.$screen3, (Function2) this.$screen4, (Function2) this.$screen5, (Function2) this.$screen6, (Function2) this.$screen7, (Function2) this.$screen8, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
