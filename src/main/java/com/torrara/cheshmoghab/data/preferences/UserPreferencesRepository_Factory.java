/*
 * Binds UserPreferencesRepository to a Dagger Factory, whose get() method is where callers request
 * an instance, under Dagger scope and qualifier metadata.
 */
package com.torrara.cheshmoghab.data.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPreferencesRepository_Factory implements Factory<UserPreferencesRepository> {
  @Override
  public UserPreferencesRepository get() {
    throw null;
  }
}
