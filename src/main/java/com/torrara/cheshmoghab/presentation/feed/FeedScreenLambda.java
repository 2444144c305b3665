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
 * position, so the field order here must match ArticleList's parameter order. selectedArticleId is
 * a boxed Long and may be null.
 */
public final class FeedScreenLambda implements Function2 {
   public final List articles;
   public final List breakingNews;
   public final Long selectedArticleId;
   public final LazyListState listState;
   public final boolean isRefreshing;
   public final boolean showSearch;
   public final Function0 onLoadMore;
   public final Function1 onArticleClick;
   public final Function1 onSearchChange;
   public final Modifier modifier;
   public final int changedFlags;

   public FeedScreenLambda(List articles, List breakingNews, Long selectedArticleId, LazyListState listState, boolean isRefreshing, boolean showSearch, Function0 onLoadMore, Function1 onArticleClick, Function1 onSearchChange, Modifier modifier, int changedFlags) {
      this.articles = articles;
      this.breakingNews = breakingNews;
      this.selectedArticleId = selectedArticleId;
      this.listState = listState;
      this.isRefreshing = isRefreshing;
      this.showSearch = showSearch;
      this.onLoadMore = onLoadMore;
      this.onArticleClick = onArticleClick;
      this.onSearchChange = onSearchChange;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The low bit is ORed in before the flags are passed on. For example, 4 becomes 5.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Function1 onSearchChange = this.onSearchChange;
      Modifier modifier = this.modifier;
      FeedScreenKt.ArticleList(this.articles, this.breakingNews, this.selectedArticleId, this.listState, this.isRefreshing, this.showSearch, this.onLoadMore, this.onArticleClick, onSearchChange, modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
