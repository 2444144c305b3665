/*
 * Recompose callback shared by three filter rows, each taking a list of options, the selected
 * value and a selection handler. The type picks whether CategoryFilterRow, TypeFilterChips or
 * TweetFilterRow is redrawn with the captured values and the Composer passed in.
 */
package com.torrara.cheshmoghab.presentation.telegram;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.tools.ToolsScreenKt;
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchListLambda implements Function2 {
  public final int type;

  public final List items;

  public final String selected;

  public final Function1 onSelect;

  public final int changed;

  /**
   * The fourth argument is the changed mask and the fifth is the type. So new
   * SearchListLambda(list, sel, f, mask, 1) redraws TypeFilterChips.
   */
  public SearchListLambda(List list, String string2, Function1 function1, int n, int n2) {
    this.type = n2;
    this.items = list;
    this.selected = string2;
    this.onSelect = function1;
    this.changed = n;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer)object;
    ((Integer)object2).intValue();
    switch (this.type) {
      case 0: {
        TelegramScreenKt.CategoryFilterRow(this.items, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
      case 1: {
        ToolsScreenKt.TypeFilterChips(this.items, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
    }
    // Any type other than 0 or 1, such as 2, reaches TweetFilterRow. As in the other branches,
    // changed | 1 forces recomposition.
    TweetsScreenKt.TweetFilterRow(this.items, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
