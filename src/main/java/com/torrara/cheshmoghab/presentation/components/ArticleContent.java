/*
 * Restart lambda shared by three article composables with the same parameter list: an Article, a
 * click callback, a second callback, a modifier and a changed mask. Kind 0 replays the
 * breaking-news banner. Kind 1 replays the featured card. Any other kind replays the plain feed
 * item. Each branch casts the Composer, discards the Integer argument and forces bit 0 before
 * calling.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.domain.entity.Article;
import com.torrara.cheshmoghab.presentation.feed.FeedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleContent implements Function2 {
  public final int kind;
  public final Article article;
  public final Function0 onClick;
  /**
   * Always passed as the third argument, after onClick, in every branch.
   */
  public final Function0 onAction;
  public final Modifier modifier;
  public final int changed;

  public ArticleContent(Article article, Function0 function0, Function0 function02, Modifier modifier, int i, int kind) {
    this.kind = kind;
    this.article = article;
    this.onClick = function0;
    this.onAction = function02;
    this.modifier = modifier;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Unlike the other holders, the Composer cast happens inside each case, so an unknown kind
    // still reaches the default branch and FeedArticleItem.
    switch (this.kind) {
      case 0:
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Bit 0 forces the banner to re-run its body; no defaults mask exists for these three
        // composables.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Article article = this.article;
        Function0 function0 = this.onAction;
        Modifier modifier = this.modifier;
        BreakingNewsAlertKt.BreakingNewsBanner(article, this.onClick, function0, modifier, composer, a);
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer)obj;
        ((Integer)obj2).intValue();
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function02 = this.onAction;
        Modifier modifier2 = this.modifier;
        // Kind 1: same arguments as the banner, routed to FeedScreenKt's featured card.
        FeedScreenKt.FeaturedArticleCard(this.article, this.onClick, function02, modifier2, composer2, a2);
        return Unit.INSTANCE;
      default:
        Composer composer3 = (Composer)obj;
        ((Integer)obj2).intValue();
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function03 = this.onAction;
        Modifier modifier3 = this.modifier;
        FeedScreenKt.FeedArticleItem(this.article, this.onClick, function03, modifier3, composer3, a3);
        return Unit.INSTANCE;
    }
  }
}
