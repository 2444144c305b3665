/*
 * Forwards a string to BookmarksViewModel: kind 0 opens the article, 1 removes its bookmark, any
 * other kind updates the search query.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

class BookmarksActionHandler(val viewModel: BookmarksViewModel, val kind: Int) : (String) -> Unit {
  override fun invoke(s: String) {
    when (kind) {
      0 -> viewModel.navigateToArticle(s)
      1 -> viewModel.removeBookmark(s)
      else -> viewModel.updateSearchQuery(s)
    }
  }
}
