/*
 * Stores a single item and a changed mask so that Compose can re-run one of six one-item
 * composables on recomposition. invoke casts item to the type the chosen target expects. It then
 * passes the Composer and updateChangedFlags(changed | 1).
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.domain.entity.Article;
import com.torrara.cheshmoghab.domain.entity.ArticleCategory;
import com.torrara.cheshmoghab.domain.entity.TelegramMessage;
import com.torrara.cheshmoghab.domain.entity.Tweet;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksScreenKt;
import com.torrara.cheshmoghab.presentation.licenses.LibraryLicense;
import com.torrara.cheshmoghab.presentation.licenses.LicensesScreenKt;
import com.torrara.cheshmoghab.presentation.telegram.TelegramScreenKt;
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of several single-item composables, chosen by kind.
public final class ArticleSectionLambda implements Function2 {
  /**
   * 0 selects the article content, 1 the category badge, 2 the swipe-to-dismiss background, 3 the
   * license item and 4 the Telegram message card. Any other value, such as 5 or -1, draws a tweet
   * card.
   */
  public final int kind;

  /**
   * Sole argument of the chosen composable. A value whose type does not match kind throws
   * ClassCastException in invoke, for example a Tweet stored with kind 4.
   */
  public final Object item;

  public final int changed;

  /**
   * The parameter order is (changed, kind, item), which differs from the order of the fields.
   */
  public ArticleSectionLambda(int changed, int kind, Object item) {
    this.kind = kind;
    this.item = item;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changedArg) {
    ((Integer) changedArg).intValue();
    switch (this.kind) {
      case 0: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArticleDetailScreenKt.ArticleContent((Article) this.item, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArticleDetailScreenKt.ArticleCategoryBadge((ArticleCategory) this.item, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 2: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookmarksScreenKt.SwipeToDismissBackground((SwipeToDismissBoxValue) this.item, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 3: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LicensesScreenKt.LicenseItem((LibraryLicense) this.item, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 4: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TelegramScreenKt.MessageCard((TelegramMessage) this.item, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      // Catch-all branch. kind is not range-checked, so every out-of-range value lands here, and
      // item must then be a Tweet.
      default: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TweetsScreenKt.TweetCard((Tweet) this.item, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
