/*
 * Wraps a dismiss action for swipe and boolean callbacks: kind 0 accepts only an end-to-start
 * swipe, while the other kinds call onDismiss for any boolean.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.SwipeToDismissBoxValue

class SwipeDismissCallback(val onDismiss: () -> Unit, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> if ((value as SwipeToDismissBoxValue) === SwipeToDismissBoxValue.EndToStart) {
                onDismiss()
                true
            } else false
            // The boolean is cast but its value is not read.
            1 -> {
                (value as Boolean)
                onDismiss()
            }
            else -> {
                (value as Boolean)
                onDismiss()
            }
        }
    }
}
