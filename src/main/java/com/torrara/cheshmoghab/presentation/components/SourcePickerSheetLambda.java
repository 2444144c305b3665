/*
 * Captures the arguments of one SourceRow call and replays them when Compose restarts that row.
 * These are three strings, a color, two booleans, a click action and the flag words.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for a source row in the source picker sheet. */
public final class SourcePickerSheetLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Color color;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * title, subtitle and hint are all Strings, so the compiler cannot catch them being passed in
     * the wrong order. The same holds for the two booleans.
     */
    public SourcePickerSheetLambda(String title, String subtitle, String hint, Color color, boolean firstFlag, boolean secondFlag, Function0<Unit> onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.color = color;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // The incoming int is unboxed and dropped. changed gains bit 0, and defaults passes
        // through as captured.
        SourcePickerSheetKt.SourceRow(this.title, this.subtitle, this.hint, this.color, this.firstFlag, this.secondFlag, this.onClick, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
