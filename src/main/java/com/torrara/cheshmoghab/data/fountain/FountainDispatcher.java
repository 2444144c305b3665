/*
 * Routes apply() to one of two static helpers chosen by the constructor id, and hands each helper
 * the stored Kotlin function together with the argument.
 */
package com.torrara.cheshmoghab.data.fountain;

import com.torrara.cheshmoghab.data.database.dao.ReplaceAllTransaction;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class FountainDispatcher implements Function {
    public final int id;
    public final Function1 function;

    public FountainDispatcher(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Only id 0 takes the transaction path, and any other id casts to PacketBinder, so a
        // function of the wrong type throws ClassCastException.
        switch (this.id) {
            case 0:
                return FountainDecoder.invokeSessionFactory((ReplaceAllTransaction) this.function, obj);
            default:
                return PacketBuffer.applyFactory((PacketBinder) this.function, obj);
        }
    }
}
