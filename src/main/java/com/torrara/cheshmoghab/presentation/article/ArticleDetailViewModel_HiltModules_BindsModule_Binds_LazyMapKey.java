package com.torrara.cheshmoghab.presentation.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * IdentifierNameString lets code shrinkers rename the referenced class name consistently.
 */
@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Key holder for the lazy class map binding of the view model.
  public static final int bindsKeyIndex = 0;
}
