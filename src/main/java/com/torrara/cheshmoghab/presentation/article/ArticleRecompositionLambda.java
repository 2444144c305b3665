/*
 * Lets Compose re-run one of four parameterless composables on recomposition, selected by the
 * stored kind. Each branch passes the Composer and the stored changed mask with bit 0 set. Kind 0
 * maps to the article loading indicator, 1 to the empty bookmarks state and 2 to the bookmarks
 * loading indicator. Any other value, whether negative or above 2, falls through to the settings
 * divider.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksScreenKt;
import com.torrara.cheshmoghab.presentation.settings.SettingsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of several argument-less composables, chosen by kind.
public final class ArticleRecompositionLambda implements Function2 {
  public final int kind;

  public final int changed;

  /**
   * Arguments arrive in the order (changed, kind). kind is stored without a range check, so for
   * example a kind of 7 reaches the default branch.
   */
  public ArticleRecompositionLambda(int changed, int kind) {
    this.kind = kind;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changedArg) {
    switch (this.kind) {
      case 0:
        ((Integer) changedArg).intValue();
        // Bit 0 forces the rerun.
        ArticleDetailScreenKt.ArticleLoadingIndicator((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      case 1:
        ((Integer) changedArg).intValue();
        BookmarksScreenKt.EmptyBookmarksState((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      case 2:
        ((Integer) changedArg).intValue();
        BookmarksScreenKt.BookmarksLoadingIndicator((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      default:
        ((Integer) changedArg).intValue();
        SettingsSectionKt.SettingsDivider((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
