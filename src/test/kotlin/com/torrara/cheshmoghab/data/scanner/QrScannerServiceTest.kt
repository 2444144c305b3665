/*
 * Feeds the camera the first three packets of one broadcast through QrFrames, over and over, and
 * checks that QrScannerService hands each packet index to onPacket exactly once, with its header
 * fields parsed. onPacket is set before startScanning so no frame is missed. The scanner runs
 * until the wait ends, and release stops it before the assertions.
 */
package com.torrara.cheshmoghab.data.scanner

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView
import com.torrara.cheshmoghab.testutil.QrFrames
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrScannerServiceTest {

    @Test
    fun cameraFramesBecomePacketsOnceEach() {
        // Only indices 0, 1 and 2 of the 2500-byte broadcast are made, so three packets is the
        // full expected count.
        val payloads = TestBroadcasts.packets("news", 77L, ByteArray(2500) { (it * 7).toByte() }, 0 until 3)
        QrFrames.show(payloads)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val service = QrScannerService(activity)
        // The callback may run off the test thread, so a thread-safe list collects the packets.
        val packets = CopyOnWriteArrayList<PacketValidator.RawPacket>()
        service.onPacket = { packets += it }
        runBlocking { service.startScanning(PreviewView(activity), activity) }
        assertEquals(QrScannerService.ScannerState.SCANNING, service.scannerState.value)

        // The camera shows the three frames over and over; each packet is handed on once.
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 100 ms, for up to 20 s, until three packets have arrived.
        while (packets.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // The extra 1.5 s lets the looping frames show again, so a second hand-off of a packet
        // would land in the list and fail the check below.
        Thread.sleep(1500)
        service.release()

        // Arrival order is not fixed, so indices are sorted; any duplicate would add a fourth
        // entry.
        assertEquals(listOf(0, 1, 2), packets.map { it.packetIndex }.sorted())
        val first = packets.first { it.packetIndex == 0 }
        assertEquals("news", first.channelId)
        assertEquals("77", first.broadcastId)
        // The payload is the frame's bytes after its 32-byte header.
        assertArrayEquals(payloads[0].copyOfRange(32, payloads[0].size), first.payload)
    }
}
