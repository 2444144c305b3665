/*
 * Function0 adapter that turns a no-argument event into a call of a one-argument callback with a
 * preset value chosen by kind. It returns Unit after the call, and any exception from the callback
 * propagates unchanged.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the callback with an empty string (kind 0) or with null (all other kinds).
public final class ValueCallbackInvoker implements Function0 {
  public final int kind;
  public final Function1 callback;

  public ValueCallbackInvoker(int kind, Function1 function1) {
    this.kind = kind;
    this.callback = function1;
  }

  @Override
  public final Object invoke() {
    // Kinds 1 to 4 and every other non-zero value behave alike, so the callback must accept null
    // as its argument.
    switch (this.kind) {
      case 0:
        this.callback.invoke("");
        return Unit.INSTANCE;
      case 1:
        this.callback.invoke(null);
        return Unit.INSTANCE;
      case 2:
        this.callback.invoke(null);
        return Unit.INSTANCE;
      case 3:
        this.callback.invoke(null);
        return Unit.INSTANCE;
      case 4:
        this.callback.invoke(null);
        return Unit.INSTANCE;
      default:
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
  }
}
