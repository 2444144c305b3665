/*
 * Holds a single constant, KEY_ID, tied by name to the KeyModule provide entry under Dagger's
 * IdentifierNameString marker.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class BookmarksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_ID = 0;
}
