/*
 * Checks that FountainDecoder rebuilds a random payload from packets that arrive shuffled, with
 * losses and repeats, and that it refuses packets whose payload length disagrees with their
 * header. TestBroadcasts.packets builds raw packet bytes, and raw parses each one back into a
 * RawPacket.
 */
package com.torrara.cheshmoghab.data.fountain

import com.torrara.cheshmoghab.testutil.TestBroadcasts
import java.nio.ByteBuffer
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Under Robolectric: loading FountainDecoder's android imports in the plain JVM breaks later sandboxes.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FountainDecoderTest {

    /**
     * Skips the first 16 bytes, reads a long and two ints for RawPacket's middle arguments, and
     * takes bytes from offset 32 as the payload.
     */
    private fun raw(bytes: ByteArray) = ByteBuffer.wrap(bytes).let {
        it.position(16)
        FountainDecoder.RawPacket("news", it.long, it.int, it.int, bytes.copyOfRange(32, bytes.size))
    }

    @Test
    fun decodesInAnyOrderWithDuplicatesAndLosses() {
        // 5 × 1024 + 300 = 5,420 bytes from a fixed seed, so every run is the same.
        val data = Random(7).nextBytes(5 * 1024 + 300)
        // Of 80 packets, indices 1, 5, 9 and so on are dropped, leaving 60; the first 10 are added
        // again for 70, then shuffled with a fixed seed.
        val packets = TestBroadcasts.packets("news", 42L, data, 0 until 80).map(::raw)
            .filterIndexed { i, _ -> i % 4 != 1 }          // every fourth packet lost
            .let { it + it.take(10) }                        // and some seen twice
            .shuffled(Random(3))
        val decoder = FountainDecoder()
        val results = packets.map { decoder.addPacket(it) }
        val complete = results.first { it.status == FountainDecoder.Status.COMPLETE }
        assertArrayEquals(data, complete.data)
        // One packet alone cannot finish the payload.
        assertEquals(FountainDecoder.Status.COLLECTING, results.first().status)
    }

    @Test
    fun rejectsPacketsOfTheWrongSize() {
        val decoder = FountainDecoder()
        assertEquals(FountainDecoder.Status.ERROR, decoder.addPacket(FountainDecoder.RawPacket("news", 1, 0, 2000, ByteArray(100))).status)
        assertEquals(FountainDecoder.Status.ERROR, decoder.addPacket(FountainDecoder.RawPacket("news", 1, 0, 600_000, ByteArray(1024))).status)
        // Both packets were refused, yet only one is counted as a truncation.
        assertEquals(1, decoder.getTruncationCount())
    }
}
