/*
 * Adapts a one-argument click handler into a no-argument callback bound to a single article. The
 * index chosen at construction decides whether the handler gets the whole Article or only its id.
 */
package com.torrara.cheshmoghab.presentation.feed;

import com.torrara.cheshmoghab.domain.entity.Article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArticleClickCallback implements Function0<Unit> {
   public final int actionIndex;
   public final Function1 onClick;
   public final Article article;

   public ArticleClickCallback(Function1 onClick, Article article, int index) {
      this.article = article;
      this.actionIndex = index;
      this.onClick = onClick;
   }

   @Override
   public final Unit invoke() {
      // Index 0 passes the Article itself. Every other value, such as 1, passes the String from
      // getId, so the handler must accept whichever type its index sends.
      switch (this.actionIndex) {
         case 0:
            this.onClick.invoke(this.article);
            return Unit.INSTANCE;
         default:
            String articleId = this.article.getId();
            this.onClick.invoke(articleId);
            return Unit.INSTANCE;
      }
   }
}
