/*
 * Restart lambda for two cards that share a layout of data, click callback, extra callback,
 * modifier, changed mask and defaults mask. Kind 0 replays ArticleCard with an Article and a
 * one-argument callback. Any other kind replays BreakingNewsAlert with an Alert and a no-argument
 * callback. The stored objects must match the kind, because each branch casts them.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.domain.entity.Alert;
import com.torrara.cheshmoghab.domain.entity.Article;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticleOrAlertCard implements Function2 {
  public final int kind;
  public final Object data;
  public final Function0 onClick;
  /**
   * Typed as the common kotlin.Function so it can hold the Function1 the article card needs or the
   * Function0 the alert needs.
   */
  public final Function callback;
  public final Modifier modifier;
  public final int changed;
  public final int changedDefaults;

  public ArticleOrAlertCard(Object data, Function0 function0, Function function, Modifier modifier, int i, int i2, int kind) {
    this.kind = kind;
    this.data = data;
    this.onClick = function0;
    this.callback = function;
    this.modifier = modifier;
    this.changed = i;
    this.changedDefaults = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    switch (kind) {
      case 0:
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Casting to Function1 only checks the interface; a Function0 stored with kind 0 fails
        // with ClassCastException here.
        ArticleCardKt.ArticleCard((Article) this.data, this.onClick, (Function1)this.callback, this.modifier, composer, a, this.changedDefaults);
        return Unit.INSTANCE;
      default:
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The defaults mask is forwarded untouched, while the changed mask gets the force bit.
        BreakingNewsAlertKt.BreakingNewsAlert((Alert) this.data, this.onClick, (Function0)this.callback, this.modifier, composer, a2, this.changedDefaults);
        return Unit.INSTANCE;
    }
  }
}
