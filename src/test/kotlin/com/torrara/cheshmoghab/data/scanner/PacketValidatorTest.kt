/*
 * Checks that PacketValidator.parse splits a 32-byte header from the payload after it, and that
 * each kind of malformed input maps to its own ValidationResult case.
 */
package com.torrara.cheshmoghab.data.scanner

import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PacketValidatorTest {

    /**
     * Builds the wire layout with ByteBuffer's default big-endian order: channel name at bytes
     * 0–15, broadcast id at 16–23, index at 24–27, total size at 28–31, then the payload.
     * copyOf(16) pads "news" with 12 zero bytes, or cuts a longer name to 16.
     */
    private fun packet(channel: String, broadcastId: Long, index: Int, totalSize: Int, payload: ByteArray): ByteArray =
        ByteBuffer.allocate(32 + payload.size)
            .put(channel.toByteArray().copyOf(16))
            .putLong(broadcastId).putInt(index).putInt(totalSize)
            .put(payload).array()

    @Test
    fun parsesHeaderAndPayload() {
        val result = PacketValidator.parse(packet("news", 1234567890123L, 7, 900, byteArrayOf(1, 2, 3)))
        val packet = (result as PacketValidator.ValidationResult.Valid).packet
        assertEquals("news", packet.channelId)
        // The 8-byte broadcast id comes back as its decimal text, not as a number.
        assertEquals("1234567890123", packet.broadcastId)
        assertEquals(7, packet.packetIndex)
        assertEquals(900, packet.totalSize)
        assertArrayEquals(byteArrayOf(1, 2, 3), packet.payload)
    }

    @Test
    fun rejectsMalformedPackets() {
        // Ten bytes cannot hold the 32-byte header.
        assertTrue(PacketValidator.parse(ByteArray(10)) is PacketValidator.ValidationResult.ParseError)
        assertTrue(PacketValidator.parse(packet("-bad", 1, 0, 10, byteArrayOf(1))) is PacketValidator.ValidationResult.InvalidChannelId)
        // A negative index counts as a ParseError, not as a case of its own.
        assertTrue(PacketValidator.parse(packet("news", 1, -1, 10, byteArrayOf(1))) is PacketValidator.ValidationResult.ParseError)
        assertTrue(PacketValidator.parse(packet("news", 1, 0, 0, byteArrayOf(1))) is PacketValidator.ValidationResult.InvalidTotalSize)
        // A header with no payload bytes at all is TooSmall.
        assertTrue(PacketValidator.parse(packet("news", 1, 0, 10, ByteArray(0))) is PacketValidator.ValidationResult.TooSmall)
    }
}
