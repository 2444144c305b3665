/*
 * Restart lambda for the bookmarks body. It stores the UI state, the three per-article callbacks,
 * the back callback, the modifier and the original changed mask. On each invoke it calls
 * BookmarksScreenKt.BookmarksContent again with exactly those values. The boxed Integer argument
 * is cast and discarded.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarksUiStateContent implements Function2 {
  /**
   * The state captured when the lambda was created; a restart re-renders this snapshot, not a
   * newer one.
   */
  public final BookmarksUiState uiState;
  public final Function1 onArticleClick;
  public final Function1 onRemoveBookmark;
  public final Function1 onShareArticle;
  public final Function0 onBack;
  public final Modifier modifier;
  public final int changedFlags;

  public BookmarksUiStateContent(BookmarksUiState bookmarksUiState, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Modifier modifier, int i) {
    this.uiState = bookmarksUiState;
    this.onArticleClick = function1;
    this.onRemoveBookmark = function12;
    this.onShareArticle = function13;
    this.onBack = function0;
    this.modifier = modifier;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // Setting bit 0 forces the restarted call to compose instead of skipping; no defaults mask
    // exists here, so only this one value is rebuilt.
    int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    BookmarksScreenKt.BookmarksContent(this.uiState, this.onArticleClick, this.onRemoveBookmark, this.onShareArticle, this.onBack, this.modifier, composer, a);
    return Unit.INSTANCE;
  }
}
