/*
 * Holds the arguments of one ArticleMetadataRow call so that Compose can run that row again on
 * recomposition. invoke passes the stored text, the two longs, the supplied Composer and the
 * changed mask with bit 0 set.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback for the article metadata row.
public final class ArticleMetadataLambda implements Function2 {
  public final long first;

  public final String text;

  public final long second;

  public final int changed;

  /**
   * The parameter order differs from the order used in invoke: text is taken last here but passed
   * first to ArticleMetadataRow.
   */
  public ArticleMetadataLambda(long first, long second, int changed, String text) {
    this.text = text;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changedArg) {
    ((Integer) changedArg).intValue();
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    ArticleDetailScreenKt.ArticleMetadataRow(this.text, this.first, this.second, (Composer) composer, flags);
    return Unit.INSTANCE;
  }
}
