/*
 * Works as a no-argument function returning a Boolean. Each call reads the list's current layout,
 * so the result follows scrolling, while items, hasMore and isLoading stay fixed.
 */
package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** True when the visible item is within five of the list's end, more items exist and none are loading. */
public final class LoadMoreCondition implements Function0 {
   public final LazyListState listState;
   public final List items;
   public final boolean hasMore;
   public final boolean isLoading;

   public LoadMoreCondition(LazyListState listState, List items, boolean hasMore, boolean isLoading) {
      this.listState = listState;
      this.items = items;
      this.hasMore = hasMore;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke() {
      // Only the last visible item counts. With no visible items, such as before the first layout,
      // the result is false.
      LazyListItemInfo itemInfo = (LazyListItemInfo)CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
      if (itemInfo != null) {
         boolean shouldLoad = false;
         // With 20 items the threshold is 15, so a last visible index of 15 or more qualifies.
         // With 3 items it is -2, so any visible item qualifies.
         if (itemInfo.getIndex() >= this.items.size() - 5 && this.hasMore && !this.isLoading) {
            shouldLoad = true;
         }

         return shouldLoad;
      } else {
         return false;
      }
   }
}
