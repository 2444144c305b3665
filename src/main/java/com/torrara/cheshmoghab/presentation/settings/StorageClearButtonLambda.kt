package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt

/**
 * Renders a row with a title and description on the left and a clear button after them. loading
 * and otherBusy decide whether the button is usable.
 */
internal class StorageClearButtonLambda(
    val onClick: () -> Unit,
    val loading: Boolean,
    val otherBusy: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = SizeKt.c(modifier, 1.0f)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.g, Alignment.Companion.k, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.b(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                androidx.activity.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, materializedRowModifier, setModifier)
            // Weighting the text column lets it absorb the remaining width, so the button keeps
            // its own size.
            val columnModifier = with(RowScopeInstance) { modifier.weight(1.0f, true) }
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.c, Alignment.Companion.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            Updater.b(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                androidx.activity.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater.b(composer, materializedColumnModifier, setModifier)
            TextKt.b(
                StringResources_androidKt.a(2131755522, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, MaterialTheme.b(composer).j, composer, 0, 0, 65534
            )
            val description = StringResources_androidKt.a(2131755524, composer)
            val descriptionStyle = MaterialTheme.b(composer).l
            TextKt.b(
                description, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, descriptionStyle, composer, 0, 0, 65530
            )
            // Closes only the text column. The spacer and button that follow are children of the
            // outer row.
            composer.endNode()
            SpacerKt.a(composer, SizeKt.q(modifier, 16))
            val loading2 = loading
            // The button is disabled while this or another clear operation is running
            val enabled = !loading2 && !otherBusy
            val contentPadding = ButtonDefaults.a
            val colors = ButtonDefaults.e(MaterialTheme.a(composer).w, composer)
            // The content gets the same loading value used for enabled, so the spinner appears
            // exactly when this button's own operation disables it.
            val content = ComposableLambdaKt.b(362995400, StorageLoadingIconLambda(loading2), composer)
            // onClick is passed through unchanged. Only the enabled flag stops repeated clicks
            // while an operation runs.
            ButtonKt.b(onClick, null, enabled, null, colors, null, null, null, null, content, composer, 805306368, 490)
            // Closes the row opened at the start.
            composer.endNode()
        }
    }
}
