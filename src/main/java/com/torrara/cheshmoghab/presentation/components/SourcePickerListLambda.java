package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the source picker sheet. */
public final class SourcePickerListLambda implements Function2 {
    public final String title;
    public final List items;
    public final String selectedId;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * selectedIndex is stored and forwarded as given, with no range check against items here.
     * title and selectedId are both Strings and must keep their positions.
     */
    public SourcePickerListLambda(String title, List items, String selectedId, int selectedIndex, Function1 onSelect, Function0<Unit> onDismiss, int changed) {
        this.title = title;
        this.items = items;
        this.selectedId = selectedId;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // All captured values go straight to the sheet. changed gains bit 0 to force
        // recomposition, and the flag handed to invoke is unused.
        SourcePickerSheetKt.SourcePickerSheet(this.title, this.items, this.selectedId, this.selectedIndex, this.onSelect, this.onDismiss, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
