/*
 * Turns a page index fixed at construction into a callback that scrolls the shared PagerState
 * inside a coroutine. invoke returns as soon as the coroutine is launched and does not wait for
 * the scroll to finish.
 */
package com.torrara.cheshmoghab.presentation.feed;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each invocation creates a new block bound to the same pagerState and hands it to BuildersKt.launch
 * with the stored scope, so repeated calls never share a block.
 */
public final class PagerScrollCallback implements Function0<Unit> {
   public final int actionIndex;
   public final CoroutineScope scope;
   public final PagerState pagerState;

   public PagerScrollCallback(CoroutineScope scope, PagerState pagerState, int index) {
      this.actionIndex = index;
      this.scope = scope;
      this.pagerState = pagerState;
   }

   @Override
   public final Unit invoke() {
      switch (this.actionIndex) {
         case 0: {
            // Index 0 uses scrollPagerToFirstPage. EmptyCoroutineContext adds nothing to the
            // scope's context, and CoroutineStart.DEFAULT schedules the block right away.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ScrollPagerToFirstPageKt.scrollPagerToFirstPage(this.pagerState, c));
            return Unit.INSTANCE;
         }
         case 1: {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ScrollPagerToSecondPageKt.scrollPagerToSecondPage(this.pagerState, c));
            return Unit.INSTANCE;
         }
         // Every index other than 0 and 1, including negatives, runs scrollToThirdPage.
         default: {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ScrollToThirdPageKt.scrollToThirdPage(this.pagerState, c));
            return Unit.INSTANCE;
         }
      }
   }
}
