/*
 * Replays one of five single-text composables with the stored text, modifier and flags: the
 * loading message, scan status text, translation chip, feed section header or feed item label. The
 * caller picks the target through the variant given to the constructor, and invoke switches on it
 * each time it runs.
 */
package com.torrara.cheshmoghab.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.presentation.feed.FeedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the text-only composables selected by {@link #variant}. */
public final class IndicatorChipLambda implements Function2 {
    /**
     * Values 0 to 3 pick fixed targets. Every other value, such as 4 or -1, falls through to
     * FeedItemLabel in the default branch.
     */
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public IndicatorChipLambda(String text, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Each branch passes text and then modifier, followed by the stored flags with bit 0 set. The
     * int from Compose is cast to Integer and then ignored, so a null or non-Integer value throws.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                LoadingIndicatorKt.LoadingMessage(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ScanProgressIndicatorKt.ScanStatusText(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                TranslationChipKt.TranslationChip(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                FeedScreenKt.FeedSectionHeader(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                FeedScreenKt.FeedItemLabel(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
