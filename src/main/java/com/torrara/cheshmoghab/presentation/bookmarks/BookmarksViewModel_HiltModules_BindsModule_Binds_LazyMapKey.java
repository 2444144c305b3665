/*
 * Holds a single constant, KEY_ID, tied by name to the binds entry of
 * BookmarksViewModel_HiltModules under Dagger's IdentifierNameString marker.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class BookmarksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_ID = 0;
}
