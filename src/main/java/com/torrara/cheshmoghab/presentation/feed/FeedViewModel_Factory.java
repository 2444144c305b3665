/*
 * Dagger Factory for FeedViewModel. The class holds no providers, and get takes no arguments and
 * returns no constructed view model.
 */
package com.torrara.cheshmoghab.presentation.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  @Override
  public FeedViewModel get() {
    throw null;
  }
}
