/*
 * Dagger Factory for the KeyModule entry: each get() delegates to KeyModule.provide() and returns
 * its result boxed as a Boolean, which the shown provide() always makes true.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // No caching or state: every call re-evaluates the static provider.
    return BookmarksViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
