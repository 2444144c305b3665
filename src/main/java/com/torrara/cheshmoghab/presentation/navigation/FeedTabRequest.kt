/*
 * Holds one nullable tab index, marked volatile so writes are visible across threads.
 */
package com.torrara.cheshmoghab.presentation.navigation

import javax.inject.Singleton

@Singleton
class FeedTabRequest {

    @Volatile
    var pendingTab: Int? = null
}
