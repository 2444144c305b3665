/*
 * Maps a broadcast destination to a feed tab index stored in the shared FeedTabRequest, then opens
 * the feed route.
 */
package com.torrara.cheshmoghab

import androidx.navigation.NavHostController

import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import com.torrara.cheshmoghab.presentation.scanner.BroadcastDestination

class FeedTabDestinationHandler(
  val navController: NavHostController,
  val tabRequest: FeedTabRequest
) : (String, BroadcastDestination) -> Unit {
  override fun invoke(unusedRoute: String, destination: BroadcastDestination) {
    tabRequest.pendingTab = when (destination) {
      BroadcastDestination.ARTICLES -> 0
      BroadcastDestination.TWEETS -> 1
      BroadcastDestination.TELEGRAM -> 2
    }
    // SwitchFunction1 case 1 pops back to any existing feed entry inclusively, so the new feed
    // replaces it instead of stacking.
    navController.navigate("feed") { SwitchFunction1(1).invoke(this) }
  }
}
