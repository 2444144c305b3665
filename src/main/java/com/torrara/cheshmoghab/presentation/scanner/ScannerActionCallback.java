/*
 * No-argument callback that routes scanner screen actions to the view model, with $kind choosing
 * which action runs. Each call makes exactly one view-model call and returns Unit.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScannerActionCallback implements Function0 {
    public final int $kind;
    public final ScannerViewModel $viewModel;

    public ScannerActionCallback(ScannerViewModel viewModel, int kind) {
        this.$kind = kind;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$kind;
        ScannerViewModel scannerViewModel = this.$viewModel;
        // Worked mapping: 0 requests permission, 1 clears the error, 2 to 4 reset, 5 dismisses the
        // tampering alert, and anything else toggles the flash.
        switch (i) {
            case 0:
                scannerViewModel.requestPermission();
                return Unit.INSTANCE;
            case 1:
                scannerViewModel.clearError();
                return Unit.INSTANCE;
            // Kinds 2, 3 and 4 make the same reset call, so callers with different kinds get the
            // same effect.
            case 2:
                scannerViewModel.reset();
                return Unit.INSTANCE;
            case 3:
                scannerViewModel.reset();
                return Unit.INSTANCE;
            case 4:
                scannerViewModel.reset();
                return Unit.INSTANCE;
            case 5:
                scannerViewModel.dismissTamperingAlert();
                return Unit.INSTANCE;
            // Covers every value above 5 and every negative value, so a kind that is not mapped
            // toggles the flash.
            default:
                scannerViewModel.toggleFlash();
                return Unit.INSTANCE;
        }
    }
}
