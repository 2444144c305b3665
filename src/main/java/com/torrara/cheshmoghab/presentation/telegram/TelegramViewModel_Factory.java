/*
 * Declares TelegramViewModel_Factory as Dagger's Factory type for TelegramViewModel, with scope
 * and qualifier metadata annotations that carry no values.
 */
package com.torrara.cheshmoghab.presentation.telegram;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelegramViewModel_Factory implements Factory<TelegramViewModel> {
  @Override
  public TelegramViewModel get() {
    throw null;
  }
}
