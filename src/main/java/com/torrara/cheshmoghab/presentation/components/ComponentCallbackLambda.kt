/*
 * Packs eight unrelated callbacks into one class, choosing the behaviour by kind and casting the
 * single captured value to whatever that branch needs. The branches cover a text state setter, the
 * licenses list layout, navigation options, a camera preview factory, forwarding packets to the
 * scanner, channel and author selection, and a check on copied exceptions. The argument's type is
 * fixed for each kind, so passing a value that does not match the kind throws a
 * ClassCastException.
 */
package com.torrara.cheshmoghab.presentation.components

import android.content.Context

import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

import com.torrara.cheshmoghab.data.scanner.PacketValidator
import com.torrara.cheshmoghab.presentation.licenses.LibraryLicense
import com.torrara.cheshmoghab.presentation.licenses.LicenseItem
import com.torrara.cheshmoghab.presentation.licenses.headerContent
import com.torrara.cheshmoghab.presentation.licenses.spacerContent
import com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel
import com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel
import com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel

class ComponentCallbackLambda(val kind: Int, val captured: Any?) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (this.kind) {
      0 -> {
        val newValue = value as String
        val state = ((this.captured) as androidx.compose.runtime.MutableState<String>)
        state.value = newValue
        return Unit
      }
      1 -> {
        val scope = value as LazyListScope
        // The header comes first, then one LicenseItem per library, then a trailing spacer. No
        // keys are given, so items are tracked by position.
        scope.item(key = null, contentType = null, headerContent)
        val list = (this.captured) as List<*>
        scope.items(
            count = list.size,
            key = null,
            contentType = { null },
            itemContent = { index -> LicenseItem(list[index] as LibraryLicense) })
        scope.item(key = null, contentType = null, spacerContent)
        return Unit
      }
      2 -> {
        val builder = value as NavOptionsBuilder
        val navController = (this.captured) as NavController
        var destId = navController.graph.findStartDestination().id
        // Pops back to the graph's start destination and saves the state it pops, which
        // restoreState brings back when that destination is opened again.
        builder.popUpTo(destId) { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
        return Unit
      }
      3 -> {
        val context = value as Context
        val previewView = (this.captured) as PreviewView
        // The Context is not used, and the captured PreviewView is returned as it is.
        return previewView
      }
      4 -> {
        val packet = value as PacketValidator.RawPacket
        val viewModel = (this.captured) as ScannerViewModel
        viewModel.processPacket(packet)
        return Unit
      }
      5 -> {
        val channel = value as String?
        (this.captured as TelegramViewModel).onChannelSelected(channel)
        return Unit
      }
      6 -> {
        val selected = value as String?
        (this.captured as TweetsViewModel).onAuthorSelected(selected)
        return Unit
      }
      else -> {
        // Recreates the exception; the copy is kept only if its message is preserved, any failure gives null
        val err = value as Throwable
        return try {
          val transformed = (this.captured as Function1<Throwable, Throwable>).invoke(err)
          // For example, a copy whose message differs from both the original's message and
          // err.toString() gives null.
          if (err.message != transformed.message && transformed.message != err.toString()) {
            null
          } else {
            transformed
          }
        } catch (ignore: Throwable) {
          null
        }
      }
    }
  }
}
