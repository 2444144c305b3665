package com.torrara.cheshmoghab.presentation.tweets;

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
 * Holds the two Hilt modules that register TweetsViewModel. The private constructor keeps the
 * holder itself from being created.
 */
@OriginatingElement(
    topLevelClass = TweetsViewModel.class
)
public final class TweetsViewModel_HiltModules {
  private TweetsViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Puts TweetsViewModel into the Hilt view-model map under its class key, scoped to the
    // ViewModelComponent.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TweetsViewModel.class)
    public abstract ViewModel binds(TweetsViewModel viewModel);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds TweetsViewModel to the app-wide key set; the value true only marks membership.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TweetsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
