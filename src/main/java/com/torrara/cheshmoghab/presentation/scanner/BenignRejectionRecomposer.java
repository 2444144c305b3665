/*
 * Restarts the scanner's rejection dialog composable. It keeps two string resource ids, the
 * dismiss callback and the first call's changed flags, and passes them back with the runtime's
 * Composer.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BenignRejectionRecomposer implements Function2 {
    public final int $$changed;
    /**
     * Stored as a plain int resource id; the dialog resolves it, not this class.
     */
    public final int $messageResId;
    public final Function0 $onDismiss;
    public final int $titleResId;

    public BenignRejectionRecomposer(int titleResId, int messageResId, Function0 onDismiss, int changed) {
        this.$titleResId = titleResId;
        this.$messageResId = messageResId;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed word gets the force bit, so the dialog body runs on restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Title id comes before message id; both are ints, so swapping them would still compile.
        ScannerScreenKt.BenignRejectionDialog(this.$titleResId, this.$messageResId, this.$onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
