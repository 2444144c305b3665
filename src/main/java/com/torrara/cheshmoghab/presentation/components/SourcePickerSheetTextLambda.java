/*
 * Replays one SourceChip call from its captured label, selected flag, detail text, click action
 * and modifier when Compose restarts it.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for a source chip in the source picker sheet. */
public final class SourcePickerSheetTextLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final String detail;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * The arguments are stored in the target's order, so invoke forwards them one to one. label
     * and detail are both Strings and must not trade places.
     */
    public SourcePickerSheetTextLambda(String label, boolean selected, String detail, Function0<Unit> onClick, Modifier modifier, int changed) {
        this.label = label;
        this.selected = selected;
        this.detail = detail;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // SourceChip receives no defaults mask. Only the adjusted changed bits follow the
        // Composer.
        SourcePickerSheetKt.SourceChip(this.label, this.selected, this.detail, this.onClick, this.modifier, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
