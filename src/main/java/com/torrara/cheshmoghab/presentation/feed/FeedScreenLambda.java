/*
 * Captures every argument of one ArticleList call so the call can be replayed during
 * recomposition. The list data, scroll state, paging flags and three callbacks are set once in the
 * constructor. invoke forwards them together with the Composer it receives.
 */
package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls ArticleList again with the values captured at construction. Every argument is passed by
 * position, so the field order here must match ArticleList's parameter order. lastScanTime is
 * a boxed Long and may be null.
 */
public final class FeedScreenLambda implements Function2 {
   public final List articles;
   public final List ads;
   public final Long lastScanTime;
   public final LazyListState listState;
   /**
    * hasMoreArticles and isLoadingMore are fixed at construction, so a later change reaches
    * ArticleList only through a new instance.
    */
   public final boolean hasMoreArticles;
   public final boolean isLoadingMore;
   /**
    * onLoadMore takes no arguments, while onArticleClick and onBookmarkClick each take one value,
    * left as a raw type here.
    */
   public final Function0 onLoadMore;
   public final Function1 onArticleClick;
   public final Function1 onBookmarkClick;
   public final Modifier modifier;
   public final int changedFlags;

   public FeedScreenLambda(List articles, List ads, Long lastScanTime, LazyListState listState, boolean hasMoreArticles, boolean isLoadingMore, Function0 onLoadMore, Function1 onArticleClick, Function1 onBookmarkClick, Modifier modifier, int changedFlags) {
      this.articles = articles;
      this.ads = ads;
      this.lastScanTime = lastScanTime;
      this.listState = listState;
      this.hasMoreArticles = hasMoreArticles;
      this.isLoadingMore = isLoadingMore;
      this.onLoadMore = onLoadMore;
      this.onArticleClick = onArticleClick;
      this.onBookmarkClick = onBookmarkClick;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // updateChangedFlags receives changedFlags with bit 0 set, which marks the call as forced;
      // for example, 0 becomes 1.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Function1 onBookmarkClick = this.onBookmarkClick;
      Modifier modifier = this.modifier;
      FeedScreenKt.ArticleList(this.articles, this.ads, this.lastScanTime, this.listState, this.hasMoreArticles, this.isLoadingMore, this.onLoadMore, this.onArticleClick, onBookmarkClick, modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
