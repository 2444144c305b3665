/*
 * Restart lambda for CategoryChipKt.ColoredChip that stores the label, selection flag, click
 * callback, color, modifier and changed mask. On each invoke it repeats the call with those
 * values.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryChipContent implements Function2 {
  public final String label;
  public final boolean selected;
  public final Function0 onClick;
  /**
   * Color kept as a raw long, the packed form Compose colors take when passed unboxed, so no
   * object is stored.
   */
  public final long color;
  public final Modifier modifier;
  public final int changed;

  public CategoryChipContent(String str, boolean z, Function0 function0, long j, Modifier modifier, int i) {
    this.label = str;
    this.selected = z;
    this.onClick = function0;
    this.color = j;
    this.modifier = modifier;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // Sets the force bit so the chip recomposes its body on restart instead of skipping it.
    int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    CategoryChipKt.ColoredChip(this.label, this.selected, this.onClick, this.color, this.modifier, composer, a);
    return Unit.INSTANCE;
  }
}
