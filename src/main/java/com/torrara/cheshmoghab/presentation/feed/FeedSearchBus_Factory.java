/*
 * Dagger factory that builds a FeedSearchBus with its no-argument constructor. get makes a new
 * instance on every call and needs no injected dependencies.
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
public final class FeedSearchBus_Factory implements Factory<FeedSearchBus> {
  @Override
  public FeedSearchBus get() {
    return new FeedSearchBus();
  }

  public static final class InstanceHolder {
  }
}
