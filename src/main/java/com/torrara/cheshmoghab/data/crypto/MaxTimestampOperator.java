/*
 * Keeps the larger of a running value and one broadcast's timestamp. For example, 100 against a
 * timestamp of 150 gives 150, so applying it as an update never lowers the stored value.
 */
package com.torrara.cheshmoghab.data.crypto;

import java.util.function.LongUnaryOperator;

public final class MaxTimestampOperator implements LongUnaryOperator {
    public final DecodedBroadcast broadcast;

    public MaxTimestampOperator(DecodedBroadcast decodedBroadcast) {
        this.broadcast = decodedBroadcast;
    }

    @Override // java.util.function.LongUnaryOperator
    public final long applyAsLong(long j) {
        return Math.max(j, this.broadcast.getTimestamp());
    }
}
