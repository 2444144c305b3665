/*
 * Packs several small Kotlin zero-argument functions into one class, where the constructor id
 * picks what invoke() returns. The results are an ML Kit QR scanner client, Unit, a constant, a
 * new Compose boolean state, the onboarding page count, or light-theme colour and text-style
 * values.
 */
package com.torrara.cheshmoghab.data.scanner;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.SnapshotStateKt;

import com.torrara.cheshmoghab.presentation.onboarding.OnboardingScreenKt;
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTextStylesHolder;
import com.torrara.cheshmoghab.presentation.theme.ThemeKt;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrScannerProvider implements Function0 {
    public final int id;

    public QrScannerProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any id above 6 or below 0 falls to the default branch and gets a text-styles holder.
        switch (this.id) {
            case 0:
                Lazy lazy = QrScannerService.barcodeScanner;
                // 256: QR code format only
                BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
                // Every call builds new options and asks ML Kit for a scanner client configured
                // with them.
                return BarcodeScanning.getClient(options);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return 3;
            case 3:
                // The state starts at false, and structural equality means that writing an equal
                // value is not treated as a change.
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // The size is read on each call rather than cached.
                return OnboardingScreenKt.onboardingPages.size();
            case 5:
                return ThemeKt.getLightExtendedColors();
            case 6: {
                ColorScheme colorScheme = ThemeKt.getLightColorScheme();
                return 1.0F;
            }
            default: {
                ColorScheme colorScheme = ThemeKt.getLightColorScheme();
                // A new holder is created on every call.
                CheshmOghabTextStylesHolder cheshmOghabTextStylesHolder = new CheshmOghabTextStylesHolder(1.0F);
                return cheshmOghabTextStylesHolder;
            }
        }
    }
}
