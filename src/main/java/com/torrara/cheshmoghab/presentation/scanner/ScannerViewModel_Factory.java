/*
 * Dagger factory class for ScannerViewModel, marked with the scope and qualifier metadata
 * annotations that Dagger reads.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
    @Override
    public ScannerViewModel get() {
        throw null;
    }
}
