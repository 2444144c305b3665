/*
 * Restarts the scanner's completion screen composable when its scope is invalidated. It keeps the
 * result message, four counts, the broadcast destination, the continue and close callbacks and the
 * first call's flags, then passes all of them back with the runtime's Composer.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompletionContentRecomposer implements Function2 {
    public final int $$changed;
    public final BroadcastDestination $destination;
    /**
     * Success, failed, skipped and total are all ints and are passed by position, so their order
     * here and in CompletionContent has to match.
     */
    public final int $failedCount;
    public final String $message;
    public final Function0 $onClose;
    public final Function0 $onContinue;
    public final int $skippedCount;
    public final int $successCount;
    /**
     * Kept as given; nothing here checks it against the sum of the other three counts.
     */
    public final int $totalCount;

    public CompletionContentRecomposer(String message, int successCount, int failedCount, int skippedCount, int totalCount, BroadcastDestination destination, Function0 onContinue, Function0 onClose, int changed) {
        this.$message = message;
        this.$successCount = successCount;
        this.$failedCount = failedCount;
        this.$skippedCount = skippedCount;
        this.$totalCount = totalCount;
        this.$destination = destination;
        this.$onContinue = onContinue;
        this.$onClose = onClose;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the completion body to run on restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The argument order must match the composable's parameter list exactly; the callbacks
        // come continue first, then close.
        ScannerScreenKt.CompletionContent(this.$message, this.$successCount, this.$failedCount, this.$skippedCount, this.$totalCount, this.$destination, this.$onContinue, this.$onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
