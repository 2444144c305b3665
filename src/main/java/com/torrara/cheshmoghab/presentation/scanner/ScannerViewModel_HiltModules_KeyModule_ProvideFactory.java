/*
 * Dagger factory for the key module's Boolean entry. Each get() boxes the result of
 * KeyModule.provide(), which is always true.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(ScannerViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
    }
}
