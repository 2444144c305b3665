/*
 * Function0 callback that writes a fixed or toggled Boolean into one captured MutableState and
 * returns Unit. The kind fixed at construction picks the write. Kinds 1 and 5 flip. Kinds 2, 3,
 * 11, 12, 13, 15 and 17 write true. Kinds 0, 4, 6 to 10, 14, 16 and anything else write false.
 * Many different kinds behave identically, so callers depend only on the number they pass.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import androidx.compose.runtime.MutableState;

import com.torrara.cheshmoghab.presentation.telegram.TelegramScreenKt;
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared callback that sets, clears or flips a boolean state; kind selects the action.
public final class MutableStateToggle implements Function0 {
  public final int kind;
  /**
   * Expected to hold a Boolean; the flip cases unbox it directly.
   */
  public final MutableState flagState;

  public MutableStateToggle(MutableState mutableState, int kind) {
    this.kind = kind;
    this.flagState = mutableState;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    MutableState mutableState = this.flagState;
    // Example: kind 5 with state true stores false; calling again stores true. Kind 18, or a
    // negative kind, reaches default and stores false.
    switch (this.kind) {
      case 0:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 1:
        // Unboxing the current value throws NullPointerException if the state holds null, and
        // ClassCastException if it holds a non-Boolean.
        mutableState.setValue(!(Boolean) mutableState.getValue());
        return unit;
      case 2:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 3:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 4:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 5:
        mutableState.setValue(!(Boolean) mutableState.getValue());
        return unit;
      case 6:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 7:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 8:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 9:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 10:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 11:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 12:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 13:
        mutableState.setValue(Boolean.TRUE);
        return unit;
      case 14:
        mutableState.setValue(Boolean.FALSE);
        return unit;
      case 15: {
        // reads a TelegramScreenKt static; the value itself is unused
        int telegramFlag = TelegramScreenKt.initFlag;
        mutableState.setValue(Boolean.TRUE);
        return unit;
      }
      case 16: {
        // Same static read as case 15, followed by a false write instead of true.
        int telegramFlag = TelegramScreenKt.initFlag;
        mutableState.setValue(Boolean.FALSE);
        return unit;
      }
      case 17: {
        // reads a TweetsScreenKt static; the value itself is unused
        int tweetsFlag = TweetsScreenKt.initFlag;
        mutableState.setValue(Boolean.TRUE);
        return unit;
      }
      // Catches kind 18 and every unlisted value, including negatives, and writes false after
      // reading the TweetsScreenKt static.
      default: {
        int tweetsFlag = TweetsScreenKt.initFlag;
        mutableState.setValue(Boolean.FALSE);
        return unit;
      }
    }
  }
}
