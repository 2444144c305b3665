/*
 * A suspending operation that is called like a function; its body is empty, so a call does nothing
 * and returns Unit.
 */
package com.torrara.cheshmoghab.data.repository

internal class ResetCollectionOperation {
    suspend operator fun invoke() {
    }
}
