package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.icons.filled.StorageKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.torrara.cheshmoghab.R

/**
 * Renders a full-width row with a 24 dp storage icon, a 16 dp gap, then a column holding the title
 * and sizeText.
 */
internal class StorageSizeTextLambda(
    val sizeText: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = SizeKt.c(modifier, 1.0f)
            val verticalAlignment = Alignment.Companion.k
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            // Layout nodes cannot be created without an applier, so composition stops here.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // A node is created only when first inserted. Recomposition reuses the existing node
            // so its state is kept.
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
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                androidx.activity.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, materializedRowModifier, setModifier)
            val rowScope = RowScopeInstance
            // The storage icon is built once and cached in its holder field
            var storageIcon = StorageKt.a
            if (storageIcon == null) {
                // Viewport and default size are both 24, so path coordinates map one to one onto
                // the 24 dp icon.
                val builder = ImageVector.Builder(
                    "Filled.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                    0, false, 96
                )
                val fillType = VectorKt.a
                val color = SolidColor(Color.b)
                val pathBuilder = PathBuilder()
                pathBuilder.h(2.0f, 20.0f)
                pathBuilder.e(20.0f)
                pathBuilder.l(-4.0f)
                pathBuilder.f(2.0f, 16.0f)
                pathBuilder.l(4.0f)
                pathBuilder.a()
                pathBuilder.h(4.0f, 17.0f)
                pathBuilder.e(2.0f)
                pathBuilder.l(2.0f)
                pathBuilder.f(4.0f, 19.0f)
                pathBuilder.l(-2.0f)
                pathBuilder.a()
                pathBuilder.h(2.0f, 4.0f)
                pathBuilder.l(4.0f)
                pathBuilder.e(20.0f)
                pathBuilder.f(22.0f, 4.0f)
                pathBuilder.f(2.0f, 4.0f)
                pathBuilder.a()
                pathBuilder.h(6.0f, 7.0f)
                pathBuilder.f(4.0f, 7.0f)
                pathBuilder.f(4.0f, 5.0f)
                pathBuilder.e(2.0f)
                pathBuilder.l(2.0f)
                pathBuilder.a()
                pathBuilder.h(2.0f, 14.0f)
                pathBuilder.e(20.0f)
                pathBuilder.l(-4.0f)
                pathBuilder.f(2.0f, 10.0f)
                pathBuilder.l(4.0f)
                pathBuilder.a()
                pathBuilder.h(4.0f, 11.0f)
                pathBuilder.e(2.0f)
                pathBuilder.l(2.0f)
                pathBuilder.f(4.0f, 13.0f)
                pathBuilder.l(-2.0f)
                pathBuilder.a()
                ImageVector.Builder.c(builder, pathBuilder.a, color)
                storageIcon = builder.d()
                // Storing the built vector means later compositions skip the path building above.
                StorageKt.a = storageIcon
            }
            val tint = MaterialTheme.a(composer).s
            IconKt.b(storageIcon, null, SizeKt.m(modifier, 24), tint, composer, 432, 0)
            SpacerKt.a(composer, SizeKt.q(modifier, 16))
            // With weight 1 and fill, the column takes whatever width is left after the 24 dp icon
            // and the 16 dp gap.
            val columnModifier = with(rowScope) { modifier.weight(1.0f, true) }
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
                StringResources_androidKt.a(R.string.settings_data_size_title, composer), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer).j, composer, 0, 0, 65534
            )
            val sizeStyle = MaterialTheme.b(composer).k
            val sizeColor = MaterialTheme.a(composer).a
            // sizeText is shown exactly as passed in. No formatting or unit handling happens here.
            TextKt.b(
                sizeText, null, sizeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                sizeStyle, composer, 0, 0, 65530
            )
            // The first endNode closes the column and the second closes the row. The order must
            // mirror the two startReusableNode calls above.
            composer.endNode()
            composer.endNode()
        }
    }
}
