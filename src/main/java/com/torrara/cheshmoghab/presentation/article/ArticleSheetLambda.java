/*
 * Stores one string and a changed mask so that Compose can re-run one of three text composables on
 * recomposition. Kind 0 renders the article body text, kind 1 the bookmarks no-results message,
 * and any other kind a source-picker section title.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksScreenKt;
import com.torrara.cheshmoghab.presentation.components.SourcePickerSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of several text composables, chosen by kind.
public final class ArticleSheetLambda implements Function2 {
  public final int kind;

  /**
   * Passed unchanged as the only content argument. No cast is needed because every target takes a
   * String.
   */
  public final String text;

  public final int changed;

  public ArticleSheetLambda(int changed, int kind, String text) {
    this.kind = kind;
    this.text = text;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changedArg) {
    ((Integer) changedArg).intValue();
    switch (this.kind) {
      case 0: {
        // changed | 1 sets bit 0, so with changed equal to 4 the value handed to
        // updateChangedFlags is 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArticleDetailScreenKt.ArticleBodyText(this.text, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookmarksScreenKt.NoSearchResults(this.text, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SourcePickerSheetKt.sectionTitle(this.text, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
