/*
 * Holds a constant marked @IdentifierNameString that accompanies the LazyClassKey on
 * BindsModule.binds.
 */
package com.torrara.cheshmoghab.presentation.telegram;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TelegramViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
