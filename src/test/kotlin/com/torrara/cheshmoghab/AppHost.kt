package com.torrara.cheshmoghab

import android.content.pm.PackageManager
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.torrara.cheshmoghab.testutil.Phone
import java.io.File
import java.util.Locale
import org.junit.BeforeClass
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
    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test fun play() {
        val steps = File(System.getProperty("steps") ?: error("name a steps file: -Dsteps=FILE")).readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val phone = Phone.start()
        show(phone, 0, "start")
        steps.forEachIndexed { i, line ->
            val (step, arg) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            runCatching {
                when (step) {
                    "tap" -> phone.tap(arg)
                    "type" -> phone.type(arg)
                    "back" -> phone.back()
                    "wait" -> phone.settle(arg.toDoubleOrNull() ?: 1.0)
                    "camera" -> System.setProperty("cheshmoghab.camera.dir", File(arg).absolutePath)
                    "sql" -> sql(phone, arg)
                    else -> error("unknown step")
                }
            }.onFailure { println("!! step '$line' failed: ${it.message?.lineSequence()?.first()}") }
            allowRequestedPermissions(phone)
            phone.settle()
            show(phone, i + 1, line)
        }
    }

    private var answered: Any? = null

    /** The system's permission dialog, answered as a person taps Allow: what the app asked for in this step is granted. */
    private fun allowRequestedPermissions(phone: Phone) {
        val activity = phone.activity
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val permissions = request.requestedPermissions
        shadowOf(activity.application).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        println("   (permission dialog: ${permissions.joinToString()} allowed)")
    }

    /** One SQL statement on the app's database; rows of a query are printed. */
    private fun sql(phone: Phone, statement: String) {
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

    private fun show(phone: Phone, n: Int, step: String) {
        val png = File(String.format(Locale.ROOT, "target/host/%02d.png", n))
        phone.snapshot(png)
        println("== $n: $step  ($png)")
        phone.roots().forEach { print(phone, it, 1) }
    }

    private fun print(phone: Phone, node: SemanticsNode, depth: Int) {
        val texts = phone.texts(node).filter { it.isNotBlank() }
        val next = if (texts.isEmpty()) depth else {
            println("  ".repeat(depth) + texts.joinToString(" ") + if (SemanticsActions.OnClick in node.config) "  <tap>" else "")
            depth + 1
        }
        node.children.forEach { print(phone, it, next) }
    }
}
