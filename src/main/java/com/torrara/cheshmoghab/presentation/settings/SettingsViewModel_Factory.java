/*
 * Declares SettingsViewModel_Factory as Dagger's Factory type for SettingsViewModel, with scope
 * and qualifier metadata annotations that carry no values.
 */
package com.torrara.cheshmoghab.presentation.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    throw null;
  }
}
