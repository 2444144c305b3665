/*
 * Recompose callback that redraws one of two screens taking a pair of lists: MessageList for type
 * 0, TweetList otherwise. It passes the captured lists and the Composer it receives.
 */
package com.torrara.cheshmoghab.presentation.telegram;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.tweets.TweetsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TelegramListLambda implements Function2 {
  public final int type;

  public final List firstList;

  public final List secondList;

  public final int changed;

  /**
   * The first parameter is the changed mask and the second is the type. So (mask, 0, a, b) redraws
   * MessageList(a, b), while (mask, 1, a, b) redraws TweetList(a, b).
   */
  public TelegramListLambda(int n2, int n, List list, List list2) {
    this.type = n;
    this.firstList = list;
    this.secondList = list2;
    this.changed = n2;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer)object;
    ((Integer)object2).intValue();
    switch (this.type) {
      case 0: {
        // OR-ing 1 into changed sets the lowest bit, forcing this call to recompose.
        TelegramScreenKt.MessageList(this.firstList, this.secondList, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
    }
    TweetsScreenKt.TweetList(this.firstList, this.secondList, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
