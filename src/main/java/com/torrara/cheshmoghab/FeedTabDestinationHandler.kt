package com.torrara.cheshmoghab

import androidx.navigation.NavHostController

import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import com.torrara.cheshmoghab.presentation.scanner.BroadcastDestination

class FeedTabDestinationHandler(
  val navController: NavHostController,
  val tabRequest: FeedTabRequest
) : (String, BroadcastDestination) -> Unit {
  override fun invoke(unusedRoute: String, destination: BroadcastDestination) {
    // This when has no else branch, so adding a BroadcastDestination value fails compilation until
    // it is mapped here.
    tabRequest.tabIndex = when (destination) {
      BroadcastDestination.TWITTER -> 0
      BroadcastDestination.DEFAULT_CHANNEL -> 1
      BroadcastDestination.PRIVATE_CHANNEL -> 2
    }
    // Set before navigating.
    navController.navigate("feed") { SwitchFunction1(1).invoke(this) }
  }
}
