package com.torrara.cheshmoghab.presentation.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The same shrinker rename marker as the binds key, applied to the key-set entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Key holder for the lazy class map key set entry of the view model.
  public static final int provideKeyIndex = 0;
}
