/*
 * Navigates to the article route built from the given id; both caseId branches make the same
 * navigate call.
 */
package com.torrara.cheshmoghab

import androidx.navigation.NavHostController

class ArticleRouteNavigator(
  val navController: NavHostController,
  val caseId: Int
) : (String) -> Any? {
  override fun invoke(articleId: String): Any? = when (caseId) {
    0 -> {
      navController.navigate("article/$articleId")
    }
    else -> navController.navigate("article/$articleId")
  }
}
