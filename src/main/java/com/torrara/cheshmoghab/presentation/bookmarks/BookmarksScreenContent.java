/*
 * Replays one of two composables that share a signature of two Function0 callbacks plus a changed
 * mask: the bookmarks top bar or the onboarding actions. Both branches rebuild the flags the same
 * way, so the kind passed to the constructor alone decides which composable runs on recomposition.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.onboarding.OnboardingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; kind selects which one is recomposed.
public final class BookmarksScreenContent implements Function2 {
  public final int kind;
  public final Function0 onDismiss;
  public final Function0 onRetry;
  public final int changedFlags;

  /**
   * The constructor order is callbacks, mask, kind, but the fields are assigned in a different
   * order; callers must pass arguments in constructor order.
   */
  public BookmarksScreenContent(Function0 function0, Function0 function02, int i, int kind) {
    this.kind = kind;
    this.onDismiss = function0;
    this.onRetry = function02;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // Kind 0 selects BookmarksTopBar; every other value, negative ones included, falls to
    // OnboardingActions, which receives the same two callbacks in the same positions.
    switch (kind) {
      case 0:
        // Bit 0 is forced on so the restarted composable runs its body rather than being skipped.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BookmarksScreenKt.BookmarksTopBar(this.onDismiss, this.onRetry, composer, a);
        return Unit.INSTANCE;
      default:
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.OnboardingActions(this.onDismiss, this.onRetry, composer, a2);
        return Unit.INSTANCE;
    }
  }
}
