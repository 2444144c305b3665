/*
 * Marker class whose annotations tie a lazy map key to the Binds module's ScannerViewModel
 * binding.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
