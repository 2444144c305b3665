/*
 * Dagger factory for the FeedViewModel key-set entry. get delegates to KeyModule.provide, so every
 * call yields true, boxed as a Boolean.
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
public final class FeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return FeedViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
