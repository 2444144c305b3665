/*
 * Hilt modules that register ScannerViewModel for view-model injection. One module binds the
 * instance into the view-model map; the other adds its class key to the key set. Both use lazy
 * class keys, and the outer class only groups them.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ScannerViewModel.class)
public final class ScannerViewModel_HiltModules {
    /**
     * The private constructor keeps the grouping class from being instantiated.
     */
    private ScannerViewModel_HiltModules() {
    }

    /**
     * Installed in the view-model component, so the binding resolves within each view model's
     * scope.
     */
    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ScannerViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ScannerViewModel scannerViewModel);
    }

    /**
     * Installed in the activity-retained component, where the key set is read before a view model
     * is created.
     */
    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ScannerViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
