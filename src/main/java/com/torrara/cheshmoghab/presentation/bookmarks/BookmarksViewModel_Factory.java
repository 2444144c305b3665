/*
 * Implements Dagger's Factory contract for BookmarksViewModel, so the graph asks this class for
 * instances through get().
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarksViewModel_Factory implements Factory<BookmarksViewModel> {
  @Override
  public BookmarksViewModel get() {
    throw null;
  }
}
