/*
 * Restart lambda for three composables. When Compose invokes it with a composer, it calls the
 * composable chosen by kind with the captured first, flag and second values. Each call also gets a
 * changed mask built from the captured one. The two constructors take different argument shapes,
 * and the one without a kind parameter fixes kind at 2, which falls to the default branch.
 */
package com.torrara.cheshmoghab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.components.LoadingIndicatorKt;
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest;
import com.torrara.cheshmoghab.presentation.scanner.ScannerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that re-invokes one of several composables with its captured arguments.
 *
 * KIND values:
 *  0 = MainActivityContent
 *  1 = LargeLoadingIndicator
 *  anything else = PermissionContent
 *
 * changed — the original `changed` bitmask (passed on through updateChangedFlags)
 */
public final class ComposeScreenLambda implements Function2 {

    public final int    kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int    changed;

    /**
     * General form. Kind 0 expects a FeedTabRequest and a Function0, and kind 1 expects a String
     * and a Modifier. Wrong types fail with ClassCastException only when invoke runs, not here.
     */
    public ComposeScreenLambda(Object first, boolean flag, Object second, int changed, int kind) {
        this.kind    = kind;
        this.first   = first;
        this.flag    = flag;
        this.second  = second;
        this.changed = changed;
    }

    /**
     * Parameter order is flag, second, first. For example, new ComposeScreenLambda(true, a, b, 0)
     * stores a in second and b in first, so PermissionContent later receives (true, a, b).
     */
    public ComposeScreenLambda(boolean flag, Function0 second, Function0 first, int changed) {
        this.kind    = 2;
        this.flag    = flag;
        this.second  = second;
        this.first   = first;
        this.changed = changed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerObj, Object changedObj) {
        Composer c = (Composer) composerObj;
        switch (kind) {

            // ── Kind 0: MainActivityContent ────────────────────────────────
            case 0: {
                ((Integer) changedObj).intValue();
                // changed | 1 sets the lowest bit, which Compose's calling convention treats as
                // forcing the body to run again instead of being skipped.
                int upChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MainActivityKt.MainActivityContent(
                        (FeedTabRequest) first,
                        flag,
                        (Function0) second,
                        c,
                        upChanged
                );
                // Kotlin's Unit is returned because the Function2 signature requires a result.
                return Unit.INSTANCE;
            }

            // ── Kind 1: LargeLoadingIndicator ──────────────────────────────
            case 1: {
                ((Integer) changedObj).intValue();
                int upChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LoadingIndicatorKt.LargeLoadingIndicator(
                        (String) first,
                        flag,
                        (Modifier) second,
                        c,
                        upChanged
                );
                return Unit.INSTANCE;
            }

            // ── Other kinds: PermissionContent ─────────────────────────────
            default: {
                ((Integer) changedObj).intValue();
                int upChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ScannerScreenKt.PermissionContent(
                        flag,
                        (Function0) second,
                        (Function0) first,
                        c,
                        upChanged
                );
                return Unit.INSTANCE;
            }
        }
    }
}
