/*
 * Wraps a base time, a label and a mode as a Kotlin function that, given an expiry time, builds a
 * broadcast PacketBuffer from all four values.
 */
package com.torrara.cheshmoghab.data.fountain;

import kotlin.jvm.functions.Function1;

public final class PacketBinder implements Function1 {
    public final long baseTime;
    public final String label;
    public final int mode;

    public PacketBinder(int i, long j, String str) {
        this.baseTime = j;
        this.label = str;
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a Long throws ClassCastException here.
        Long expiresAt = (Long) obj;
        PacketBuffer newBroadcastBuffer = PacketBuffer.newBroadcastBuffer(this.baseTime, this.label, this.mode, expiresAt);

        return newBroadcastBuffer;
    }
}
