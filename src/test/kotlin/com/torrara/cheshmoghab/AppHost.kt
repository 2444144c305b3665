package com.torrara.cheshmoghab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The phone, not a test: starts MainActivity through CheshmOghabApplication and plays the steps
 * file named by -Dsteps (one step a line, see README), saving target/host/NN.png and printing the
 * screen's texts after each step. Run: mvn -B test -Dtest=AppHost -Dsteps=steps/first-run.txt
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @get:Rule val phone = createAndroidComposeRule<MainActivity>()

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test fun play() {
        val steps = File(System.getProperty("steps") ?: error("name a steps file: -Dsteps=FILE")).readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        settle(1.0)
        show(0, "start")
        steps.forEachIndexed { i, line ->
            val (step, arg) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            runCatching {
                when (step) {
                    "tap" -> find(arg).performClick()
                    "type" -> phone.onAllNodes(isFocused() and hasSetTextAction()).let {
                        if (it.fetchSemanticsNodes().isEmpty()) phone.onAllNodes(hasSetTextAction()) else it
                    }.onFirst().performTextInput(arg)
                    "back" -> phone.runOnUiThread { phone.activity.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> settle(arg.toDoubleOrNull() ?: 1.0)
                    "camera" -> System.setProperty("cheshmoghab.camera.dir", File(arg).absolutePath)
                    "sql" -> sql(arg)
                    else -> error("unknown step")
                }
            }.onFailure { println("!! step '$line' failed: ${it.message?.lineSequence()?.first()}") }
            settle(0.5)
            show(i + 1, line)
        }
    }

    /** The first node showing [text] (text or content description), clickable ones first, exact before part. */
    private fun find(text: String) = listOf(false, true).flatMap { part ->
        val m: SemanticsMatcher = hasText(text, substring = part) or hasContentDescription(text, substring = part)
        listOf(m and hasClickAction(), m)
    }.map { phone.onAllNodes(it) }.firstOrNull { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        ?: error("nothing on screen shows \"$text\"")

    /** Lets [seconds] pass for the main looper and the app's background work. */
    private fun settle(seconds: Double) = repeat(maxOf(1, (seconds * 10).toInt())) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        phone.waitForIdle()
    }

    /** One SQL statement on the app's database; rows of a query are printed. */
    private fun sql(statement: String) {
        val database = (phone.activity.application as CheshmOghabApplication).database
        val db = database.openHelper.writableDatabase
        if (Regex("^(select|pragma|with)\\b", RegexOption.IGNORE_CASE).containsMatchIn(statement)) {
            db.query(statement).use { c ->
                println(c.columnNames.joinToString(" | "))
                while (c.moveToNext()) println((0 until c.columnCount).joinToString(" | ") { c.getString(it) ?: "NULL" })
            }
        } else {
            db.execSQL(statement)
            database.invalidationTracker.refreshVersionsAsync()
        }
    }

    private fun show(n: Int, step: String) {
        val view = phone.activity.window.decorView
        val png = File("target/host/%02d.png".format(n)).apply { parentFile.mkdirs() }
        phone.runOnIdle {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $n: $step  ($png)")
        phone.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { print(it, 1) }
    }

    private fun print(node: SemanticsNode, depth: Int) {
        val c = node.config
        val texts = listOfNotNull(
            c.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        ).filter { it.isNotBlank() }
        val next = if (texts.isEmpty()) depth else {
            println("  ".repeat(depth) + texts.joinToString(" ") + if (hasClickAction().matches(node)) "  <tap>" else "")
            depth + 1
        }
        node.children.forEach { print(it, next) }
    }
}
