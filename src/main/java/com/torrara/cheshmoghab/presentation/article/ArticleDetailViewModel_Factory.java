/*
 * Dagger factory for ArticleDetailViewModel, through which the view-model component obtains the
 * view model by calling get().
 */
package com.torrara.cheshmoghab.presentation.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  @Override
  public final ArticleDetailViewModel get() {
    throw null;
  }
}
