/*
 * Restart lambda shared by five composables whose only parameters are a modifier and a changed
 * mask. Kind 0 replays the default empty state and kind 1 the compact one. Kind 2 replays the feed
 * loading placeholder, kind 3 the scanner status panel, and any other kind the scanner result
 * panel. Each branch rebuilds the mask identically before the call.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.feed.FeedScreenKt;
import com.torrara.cheshmoghab.presentation.scanner.ScannerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
  public final int kind;
  public final Modifier modifier;
  public final int changed;

  /**
   * The kind comes last in the argument list; the modifier and mask are shared by every branch.
   */
  public EmptyStateContent(Modifier modifier, int i, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // Example: kind 4, 7 or -1 all reach default and replay ScannerResultPanel.
    switch (kind) {
      case 0:
        // Bit 0 forces recomposition of the chosen panel rather than a skip.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EmptyStateKt.DefaultEmptyState(this.modifier, composer, a);
        return Unit.INSTANCE;
      case 1:
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EmptyStateKt.CompactEmptyState(this.modifier, composer, a2);
        return Unit.INSTANCE;
      case 2:
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FeedScreenKt.FeedLoadingPlaceholder(this.modifier, composer, a3);
        return Unit.INSTANCE;
      case 3:
        int a4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScannerScreenKt.ScannerStatusPanel(this.modifier, composer, a4);
        return Unit.INSTANCE;
      default:
        int a5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScannerScreenKt.ScannerResultPanel(this.modifier, composer, a5);
        return Unit.INSTANCE;
    }
  }
}
