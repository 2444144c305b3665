/*
 * Redraws a two-string title/value row when Compose restarts its scope, on either the licenses
 * screen or the settings screen. It keeps the row's strings and the first call's changed flags,
 * then replays them with the runtime's Composer.
 */
package com.torrara.cheshmoghab.presentation.licenses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrara.cheshmoghab.presentation.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoRowRecomposer implements Function2 {
    /**
     * Only 0 draws the license row; every other value, negatives included, draws the settings row.
     */
    public final int $kind;
    public final String $title;
    public final String $value;
    public final int $$changed;

    public InfoRowRecomposer(int changed, int kind, String title, String value) {
        this.$kind = kind;
        this.$title = title;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // $kind selects which screen's row is recomposed
        switch (kind) {
            case 0: {
                // Bit 0 is forced on so the replayed row is recomposed instead of skipped, and the
                // saved flags are adjusted by updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LicensesScreenKt.LicenseInfoRow(this.$title, this.$value, composer, changed);
                return Unit.INSTANCE;
            }
            // The title and value keep the same order here as in the licenses branch, so the one
            // pair of fields serves both rows.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SettingsScreenKt.SettingsInfoRow(this.$title, this.$value, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
