package com.torrara.cheshmoghab.presentation.tools;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two Hilt modules that register ToolsViewModel. The private constructor keeps the
 * holder itself from being created.
 */
@OriginatingElement(
    topLevelClass = ToolsViewModel.class
)
public final class ToolsViewModel_HiltModules {
  private ToolsViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Puts ToolsViewModel into the Hilt view-model map under its class key, scoped to the
    // ViewModelComponent.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ToolsViewModel.class)
    public abstract ViewModel binds(ToolsViewModel viewModel);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds ToolsViewModel to the app-wide key set; the value true only marks membership.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ToolsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
