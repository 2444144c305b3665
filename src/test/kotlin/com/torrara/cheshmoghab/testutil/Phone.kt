@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.torrara.cheshmoghab.testutil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.DaggerCheshmOghabApplication_HiltComponents_SingletonC
import com.torrara.cheshmoghab.MainActivity
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.repository.PacketProcessResult
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The app as the launcher starts it: MainActivity through CheshmOghabApplication, run by its own
 * recomposer and dispatchers while the main looper idles. (Compose's test rule would hold the
 * first composition's effects on its test clock, so the splash screen, which waits for the
 * preferences that those effects load, would never let the launch finish.)
 */
class Phone private constructor(val activity: MainActivity, private val close: () -> Unit) {

    /** Lets [seconds] pass for the main looper and the app's background work. */
    fun settle(seconds: Double = 0.5) = repeat(maxOf(1, (seconds * 10).toInt())) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The root semantics node of every window (dialogs included), merged as a person sees it. */
    fun roots(): List<SemanticsNode> = windows().flatMap { composeRoots(it) }.map {
        it.measureAndLayoutForTest() // as Compose's test rule does: the host's looper does not always run the layout pass
        it.semanticsOwner.rootSemanticsNode
    }

    fun nodes(): List<SemanticsNode> = roots().flatMap(::tree)

    fun texts(node: SemanticsNode): List<String> = with(node.config) {
        listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text) +
            getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Nodes showing [text] (text or content description), exact matches before partial ones. */
    fun find(text: String, all: List<SemanticsNode> = nodes()): List<SemanticsNode> =
        all.filter { n -> texts(n).any { it == text } } + all.filter { n -> texts(n).any { it != text && text in it } }

    /** Waits up to [seconds] for [text] to show. */
    fun waitFor(text: String, seconds: Int = 10): SemanticsNode {
        repeat(seconds * 5) { find(text).firstOrNull()?.let { return it }; settle(0.2) }
        snapshot(File("target/phone-failure.png"))
        error("nothing on screen shows \"$text\"; it shows: " + nodes().flatMap(::texts).joinToString(" | "))
    }

    /** Saves a PNG of the window. */
    fun snapshot(png: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun shows(text: String) = find(text).isNotEmpty()

    fun isSelected(text: String) = find(text).any { it.config.getOrNull(SemanticsProperties.Selected) == true }

    /**
     * Taps the [nth] node showing [text] that takes a tap (or has a parent that does), as on a phone: only
     * the top window takes taps (an open dialog or sheet), and a disabled control ignores the tap.
     */
    fun tap(text: String, nth: Int = 1) {
        val node = find(text, tree(roots().last())).mapNotNull { clickable(it) }.distinctBy { it.id }.getOrNull(nth - 1)
            ?: error("nothing to tap shows \"$text\"" + if (nth > 1) " $nth times" else "")
        if (SemanticsProperties.Disabled !in node.config) node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    /** Waits up to 10 s for [text] (exactly) to leave the screen. */
    fun waitGone(text: String) {
        repeat(50) { if (nodes().none { text in texts(it) }) return; settle(0.2) }
        error("\"$text\" still shows")
    }

    /** Types [text] into the focused text field, or the first one. */
    fun type(text: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            ?: error("no text field on screen")
        val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text))
        settle()
    }

    /** Scrolls the first vertical list on screen down until [text] shows, as far as the list goes (lazy lists compose only what is on screen). */
    fun scrollDown(text: String): SemanticsNode? {
        var still = 0
        while (still < 2) {
            find(text).firstOrNull()?.let { return it }
            val before = nodes().flatMap(::texts)
            list().config[SemanticsActions.ScrollBy].action?.invoke(0f, list().size.height * 0.6f)
            settle(0.2)
            // At the end the screen stays as it was; once more after a while, for a page that loads there.
            if (nodes().flatMap(::texts) == before) { still++; settle(1.0) } else still = 0
        }
        return find(text).firstOrNull()
    }

    /** Scrolls the first vertical list on screen until [text] shows: down, then from the top. */
    fun scrollTo(text: String): SemanticsNode = scrollDown(text) ?: run {
        list().config[SemanticsActions.ScrollBy].action?.invoke(0f, -1e6f)
        settle(0.2)
        scrollDown(text) ?: waitFor(text, 1)
    }

    private fun list() = nodes().firstOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
        ?: error("no list to scroll")

    /** Drags the node showing [text] sideways by [dx] pixels (positive: to the right), as a finger does. */
    fun swipe(text: String, dx: Float) {
        val bounds = waitFor(text).boundsInWindow
        val view = activity.window.decorView
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, bounds.center.x + dx * step / 10, bounds.center.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        settle()
    }

    /** Closes the app and starts it again from the launcher, its data kept. */
    fun restart(): Phone {
        close()
        val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
        newProcess(app)
        // Frames now come a vsync apart (see start), so the window gets its first frame as time passes, then focus.
        val launch = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .create().start().postCreate(null).resume().visible()
        settle(0.2)
        launch.windowFocusChanged(true)
        return Phone(launch.get()) { launch.pause().stop().destroy() }.also { it.settle(1.0) }
    }

    /** Presses Back: an open dialog or sheet (the top window) gets it first. */
    fun back() {
        val top = windows().last()
        if (top === activity.window.decorView) activity.onBackPressedDispatcher.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle()
    }

    private fun clickable(node: SemanticsNode?): SemanticsNode? = when {
        node == null -> null
        SemanticsActions.OnClick in node.config -> node
        else -> clickable(node.parent)
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun windows(): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
    }

    companion object {
        /**
         * Receives a broadcast as the app does once its QR codes are read: each payload of [json] (zstd,
         * LT-encoded) through the app's own BroadcastRepository, channel [channelId] registered with [key]
         * first. Returns the last result (Complete once the broadcast is decoded).
         */
        fun receive(channelId: String, broadcastId: Long, json: ByteArray, key: TestBroadcasts.Key): PacketProcessResult {
            val app = registerChannel(channelId, key)
            return runBlocking {
                var result: PacketProcessResult? = null
                for (qr in TestBroadcasts.packets(channelId, broadcastId, TestBroadcasts.zstd(json))) {
                    result = app.broadcastRepository.processPacket(RawPacket.fromBytes(qr)!!)
                    if (result is PacketProcessResult.Complete) break
                }
                result!!
            }
        }

        /** Registers channel [channelId] with [key] (once), as a channel update adds it, on a device with free storage. */
        fun registerChannel(channelId: String, key: TestBroadcasts.Key): CheshmOghabApplication {
            val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
            ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
            runBlocking {
                if (!app.database.channelDao().exists(channelId)) {
                    app.database.channelDao().insertAll(listOf(ChannelEntity(id = channelId, name = "Channel $channelId", publicKey = key.publicKeyBase64, isActive = true)))
                }
            }
            return app
        }

        /**
         * The application as a new process of the app has it: the old process's database closed, a
         * new singleton graph (with a new database), and onCreate run again.
         */
        fun newProcess(app: CheshmOghabApplication) {
            runCatching { app.database.close() }
            ReflectionHelpers.setField(app, "componentManager", ApplicationComponentManager {
                DaggerCheshmOghabApplication_HiltComponents_SingletonC.SingletonCImpl(ApplicationContextModule(app))
            })
            ReflectionHelpers.setField(app, "injected", false)
            app.onCreate()
        }

        /** Starts the app as the launcher would and waits until its first screen is up. */
        fun start(): Phone {
            // Unpaused, Robolectric's Choreographer runs each next frame at once, moving the clock on, so an
            // endless animation (the viewfinder, a spinner) would keep the looper from ever idling. Once the
            // app is up (the launch needs its first frames at once), frames come a vsync apart as time passes.
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            var started: MainActivity? = null
            scenario.onActivity { started = it }
            return Phone(started!!, scenario::close).also {
                ShadowChoreographer.setPaused(true)
                ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
                it.settle(1.0)
            }
        }
    }
}
