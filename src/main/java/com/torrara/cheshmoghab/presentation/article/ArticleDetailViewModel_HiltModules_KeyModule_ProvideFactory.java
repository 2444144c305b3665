/*
 * Dagger factory for KeyModule's key-set entry. get() delegates to KeyModule.provide(), so the
 * Boolean it yields is always true.
 */
package com.torrara.cheshmoghab.presentation.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return ArticleDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
