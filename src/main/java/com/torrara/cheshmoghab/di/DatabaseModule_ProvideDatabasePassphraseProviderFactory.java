package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds DatabasePassphraseProvider to a Dagger Factory in the database module, and its get()
 * method is where callers request the passphrase provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideDatabasePassphraseProviderFactory implements Factory<DatabasePassphraseProvider> {
  @Override
  public DatabasePassphraseProvider get() {
    throw null;
  }
}
