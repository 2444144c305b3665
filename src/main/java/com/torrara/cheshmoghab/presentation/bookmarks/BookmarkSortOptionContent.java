/*
 * Restart lambda for the bookmarks sort bar: it captures the seven arguments of
 * BookmarksScreenKt.BookmarksSortBar together with that call's changed-flags mask. Each time
 * Compose invokes it with a Composer, it replays the same call. The Integer argument is unboxed
 * but its value is ignored, so only the stored mask, with its force bit set, reaches the
 * composable.
 */
package com.torrara.cheshmoghab.presentation.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkSortOptionContent implements Function2 {
  public final int selectedIndex;
  public final BookmarkSortOption sortOption;
  public final boolean enabled;
  public final Function0 onClear;
  public final Function1 onSortChange;
  public final Function0 onToggle;
  public final boolean expanded;
  /**
   * Changed-flags mask of the call being restarted; it is read again on every invoke and never
   * modified.
   */
  public final int changedFlags;

  public BookmarkSortOptionContent(int i, BookmarkSortOption sortOption, boolean bool, Function0 function0, Function1 function1, Function0 function02, boolean bool2, int i2) {
    this.selectedIndex = i;
    this.sortOption = sortOption;
    this.enabled = bool;
    this.onClear = function0;
    this.onSortChange = function1;
    this.onToggle = function02;
    this.expanded = bool2;
    this.changedFlags = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // ORing 1 sets bit 0, the force bit, so the re-run executes the body instead of skipping it;
    // updateChangedFlags then adjusts the remaining bits for a restart.
    int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    BookmarksScreenKt.BookmarksSortBar(this.selectedIndex, this.sortOption, this.enabled, this.onClear, this.onSortChange, this.onToggle, this.expanded, composer, a);
    return Unit.INSTANCE;
  }
}
