/*
 * Restart lambda for CategoryChipKt.CategoryChipRow. It captures the item list, current category,
 * selection callback, modifier, boolean flag and both flag masks, then repeats the call whenever
 * Compose invokes it. The list is held by reference, so a restart sees its current contents.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.domain.entity.ArticleCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryChipList implements Function2 {
  public final List items;
  public final ArticleCategory category;
  public final Function1 onSelect;
  public final Modifier modifier;
  public final boolean selected;
  public final int changed;
  /**
   * Defaults mask of the first call; forwarded unchanged so omitted parameters stay defaulted on
   * restart.
   */
  public final int changedDefaults;

  /**
   * The flag is named selected here, but it is passed to CategoryChipRow in fifth position, after
   * the modifier.
   */
  public CategoryChipList(List list, ArticleCategory category, Function1 function1, Modifier modifier, boolean selected, int changed, int i) {
    this.items = list;
    this.category = category;
    this.onSelect = function1;
    this.modifier = modifier;
    this.selected = selected;
    this.changed = changed;
    this.changedDefaults = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // Only the changed mask is forced and adjusted; the defaults mask goes through as stored.
    int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    int i = this.changedDefaults;
    CategoryChipKt.CategoryChipRow(this.items, this.category, this.onSelect, this.modifier, this.selected, composer, a, i);
    return Unit.INSTANCE;
  }
}
