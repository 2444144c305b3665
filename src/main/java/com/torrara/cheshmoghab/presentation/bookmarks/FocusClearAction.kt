/*
 * Clears focus through the given FocusManager when a keyboard action fires, and every kind value
 * does the same thing.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class FocusClearAction(val focusManager: FocusManager, val kind: Int) : Function1<KeyboardActionScope, Unit> {
  override fun invoke(keyboardActionScope: KeyboardActionScope) {
    when (this.kind) {
        0 -> focusManager.clearFocus()
        else -> focusManager.clearFocus()
    }
  }
}
