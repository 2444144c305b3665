/*
 * Marker class whose annotations tie a lazy map key to the key module's ScannerViewModel entry.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
