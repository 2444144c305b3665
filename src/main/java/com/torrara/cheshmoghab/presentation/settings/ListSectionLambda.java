/*
 * Recompose callback: when invoked with a Composer, it redraws either the settings ChannelsSection
 * or the tools ConfigList. It passes the captured items and callback, and unboxes the Integer
 * argument without using it.
 */
package com.torrara.cheshmoghab.presentation.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.tools.ToolsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
  public final int type;

  public final List items;

  public final Function1 callback;

  public final int changed;

  /**
   * The first argument is the changed mask and the second is the type, the reverse of field order.
   * So (mask, 0, list, f) redraws ChannelsSection.
   */
  public ListSectionLambda(int n2, int n, List list, Function1 function1) {
    this.type = n;
    this.items = list;
    this.callback = function1;
    this.changed = n2;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer)object;
    ((Integer)object2).intValue();
    switch (this.type) {
      case 0: {
        // OR-ing 1 into the saved changed mask sets the lowest bit, which forces the call to
        // recompose instead of skipping. Type 0 picks ChannelsSection; any other value picks
        // ConfigList.
        SettingsScreenKt.ChannelsSection(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
    }
    ToolsScreenKt.ConfigList(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
