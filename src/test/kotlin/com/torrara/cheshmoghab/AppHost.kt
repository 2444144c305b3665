package com.torrara.cheshmoghab

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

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

    private val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()

    @Test fun play() {
        val steps = File(System.getProperty("steps") ?: error("name a steps file: -Dsteps=FILE")).readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // free space on the app's storage, as a phone has
        var phone = Phone.start()
        show(phone, 0, "start")
        steps.forEachIndexed { i, line ->
            val (step, arg) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            runCatching {
                when (step) {
                    "tap" -> Regex("(.*) #(\\d+)").matchEntire(arg)?.let { phone.tap(it.groupValues[1], it.groupValues[2].toInt()) } ?: phone.tap(arg)
                    "type" -> phone.type(arg)
                    "back" -> phone.back()
                    "wait" -> phone.settle(arg.toDoubleOrNull() ?: 1.0)
                    "scroll" -> phone.scrollDown(arg) ?: error("\"$arg\" is not in the list")
                    "swipe" -> phone.swipe(arg, phone.activity.window.decorView.width * 0.7f)
                    "deny" -> deny = true
                    "restart" -> phone = phone.restart()
                    "camera" -> System.setProperty("cheshmoghab.camera.dir", File(arg).absolutePath)
                    "sql" -> sql(arg)
                    else -> error("unknown step")
                }
            }.onFailure { println("!! step '$line' failed: ${it.message?.lineSequence()?.first()}") }
            answerPermissionDialog(phone)
            phone.settle()
            if (handedOver()) phone = phone.restart()
            show(phone, i + 1, line)
        }
    }

    private var answered: Any? = null
    private var deny = false
    private val deniedOnce = mutableSetOf<String>()
    private var clipboard: String? = null

    /** The system's permission dialog, answered as a person does: Allow, or Deny after a `deny` step. */
    private fun answerPermissionDialog(phone: Phone) {
        val activity = phone.activity
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val permissions = request.requestedPermissions
        val result = if (deny) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
        // As a phone does: after a first Deny the app may show its rationale; a second Deny is for good.
        if (deny) permissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, deniedOnce.add(it)) }
        else shadowOf(activity.application).grantPermissions(*permissions)
        // Handed back as the system does, which also lets the activity ask again.
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result })
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
        println("   (permission dialog: ${permissions.joinToString()} ${if (deny) "denied" else "allowed"})")
        deny = false
    }

    /** Prints what the app handed to the system in this step (activities it started, the clipboard); true if it asked to be started again. */
    private fun handedOver(): Boolean {
        var restart = false
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // the permission dialog, answered above
            println("   (started: ${describe(intent)})")
            restart = restart || intent.component?.className == MainActivity::class.java.name
        }
        val clip = app.getSystemService(ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text?.toString()
        if (clip != clipboard) println("   (clipboard: ${clip?.let(::oneLine)})")
        clipboard = clip
        return restart
    }

    private fun oneLine(text: CharSequence) = text.toString().replace("\n", "\\n")

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.component?.className).joinToString(" ") +
        intent.extras?.keySet().orEmpty().joinToString("") { key ->
            when (val value = intent.extras?.get(key)) {
                is Intent -> " [${describe(value)}]"
                is CharSequence -> " $key=\"${oneLine(value)}\""
                else -> ""
            }
        }

    /** One SQL statement on the app's database; rows of a query are printed. */
    private fun sql(statement: String) {
        val database = app.database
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
