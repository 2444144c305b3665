/*
 * Restart lambda shared by two tab-like composables that take a value, selection flag, click
 * callback, modifier and changed mask. Kind 0 replays CategoryChip with the value as an
 * ArticleCategory. Any other kind replays CategoryTab with the value as a String.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.domain.entity.ArticleCategory;
import com.torrara.cheshmoghab.presentation.feed.CategoryTabsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryChipOrTabs implements Function2 {
  public final int kind;
  /**
   * Object so either payload fits; a mismatch between this type and the kind throws
   * ClassCastException at the cast in invoke.
   */
  public final Object value;
  public final boolean selected;
  public final Function0 onClick;
  public final Modifier modifier;
  public final int changed;

  public CategoryChipOrTabs(Object obj, boolean bool, Function0 function0, Modifier modifier, int i, int kind) {
    this.kind = kind;
    this.value = obj;
    this.selected = bool;
    this.onClick = function0;
    this.modifier = modifier;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    switch (kind) {
      case 0:
        // Forcing bit 0 makes the chip re-run on restart even if its inputs compare equal.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        CategoryChipKt.CategoryChip((ArticleCategory) this.value, this.selected, function0, modifier, composer, a);
        return Unit.INSTANCE;
      default:
        // Same flag rebuild for the String tab from the feed package.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function02 = this.onClick;
        Modifier modifier2 = this.modifier;
        CategoryTabsKt.CategoryTab((String) this.value, this.selected, function02, modifier2, composer, a2);
        return Unit.INSTANCE;
    }
  }
}
