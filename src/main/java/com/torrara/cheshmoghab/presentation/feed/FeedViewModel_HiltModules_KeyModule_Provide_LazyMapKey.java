/*
 * Holds one constant marked for Dagger, linked to the key-set entry from KeyModule.provide.
 */
package com.torrara.cheshmoghab.presentation.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIdentifier = 0;
}
