/*
 * Hilt module holder that registers BookmarksViewModel in two places. A ViewModelComponent binding
 * maps the class key to the instance. An ActivityRetainedComponent entry puts the same class key
 * into the key set, so Hilt knows a ViewModel exists for it. Both maps use lazy class keys.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * An accessor for Dagger generated classes, to aggregate Hilt ViewModel modules.
 */
@OriginatingElement(
    topLevelClass = BookmarksViewModel.class
)
public final class BookmarksViewModel_HiltModules {
  /**
   * Private so the holder can never be instantiated; only its nested modules matter.
   */
  private BookmarksViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BookmarksViewModel.class)
    @SuppressWarnings("PMD.UnnecessaryModifier")
    public abstract ViewModel binds(BookmarksViewModel hiltViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Contributes true under BookmarksViewModel's key to the Hilt key set; only the key's presence
     * matters, not the value.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BookmarksViewModel.class)
    @SuppressWarnings("PMD.UnnecessaryModifier")
    public static boolean provide() {
      return true;
    }
  }
}
