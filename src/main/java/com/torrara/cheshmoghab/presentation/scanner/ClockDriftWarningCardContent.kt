package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign

internal class ClockDriftWarningCardContent(
    private val onDismissClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Only the flag value 16 under mask 0x11 can take this early exit, and only when
        // composer.r() also agrees. Every other flag value always builds the full card.
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
            return
        }
        // One bare modifier is the base for the column padding, the 12f spacer and the row
        // modifier.
        val baseModifier = Modifier.Companion.e
        // The 16f padding wraps the whole card: the message, the spacer and the button row.
        val columnModifier = PaddingKt.f(baseModifier, 16f)
        val verticalArrangement = Arrangement.c
        val horizontalAlignment = Alignment.Companion.n
        val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.E()
        val columnLocals = composer.z()
        val columnNodeModifier = ComposedModifierKt.d(composer, columnModifier)
        // The column and the row below both use this one node factory, so it is defined once here.
        val nodeFactory = ComposeUiNode.Companion.b
        if (composer.s() == null) {
            ComposablesKt.a()
        }
        composer.q()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.A()
        }
        // Node setup runs in this order: layout policy, locals, key hash, then modifier. The row
        // repeats the same order.
        Updater.b(composer, columnPolicy, ComposeUiNode.Companion.f)
        Updater.b(composer, columnLocals, ComposeUiNode.Companion.e)
        val setKeyHash = ComposeUiNode.Companion.g
        // Refresh the node's composite key hash when it was inserted or the key changed
        if (composer.l() || composer.f() != columnKeyHash) {
            androidx.activity.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        Updater.b(composer, columnNodeModifier, ComposeUiNode.Companion.d)
        TextKt.b(
            StringResources_androidKt.a(2131755426, composer), // text
            null, // modifier
            MaterialTheme.a(composer).z, // color
            0L, // fontSize
            null, // fontStyle
            null, // fontWeight
            null, // fontFamily
            0L, // letterSpacing
            null, // textDecoration
            TextAlign(3), // textAlign
            0L, // lineHeight
            0, // overflow
            false, // softWrap
            0, // maxLines
            0, // minLines
            null, // onTextLayout
            MaterialTheme.b(composer).k, // style
            composer, // composer
            0, // changed
            0, // changed1
            65018, // default
        )
        // A 12f gap separates the message from the buttons.
        SpacerKt.a(composer, SizeKt.e(baseModifier, 12f))
        val rowModifier = SizeKt.c(baseModifier, 1f)
        val horizontalArrangement = Arrangement.g
        val verticalAlignment = Alignment.Companion.k
        // The row's setup repeats the column's steps, so changes to one must be copied to the
        // other.
        val rowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 54)
        val rowKeyHash = composer.E()
        val rowLocals = composer.z()
        val rowNodeModifier = ComposedModifierKt.d(composer, rowModifier)
        if (composer.s() == null) {
            ComposablesKt.a()
        }
        composer.q()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.A()
        }
        Updater.b(composer, rowPolicy, ComposeUiNode.Companion.f)
        Updater.b(composer, rowLocals, ComposeUiNode.Companion.e)
        val rowSetKeyHash = ComposeUiNode.Companion.g
        if (composer.l() || composer.f() != rowKeyHash) {
            androidx.activity.a_2.y(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
        }
        Updater.b(composer, rowNodeModifier, ComposeUiNode.Companion.d)
        // The dismiss button comes first in the row and passes null for colors, so it keeps the
        // library defaults.
        ButtonKt.c(
            onDismissClick, // onClick
            null, // modifier
            false, // enabled
            null, // shape
            null, // colors
            null, // elevation
            null, // border
            null, // contentPadding
            null, // interactionSource
            `ComposableSingletons$ScannerScreenKt`.c, // content
            composer, // composer
            805306368, // changed
            510, // default
        )
        val buttonDefaults = ButtonDefaults.a
        // Only the settings button gets these colors, built from theme color a with contentColor
        // left at 0L.
        val colors = ButtonDefaults.a(
            MaterialTheme.a(composer).a, // containerColor
            0L, // contentColor
            composer, // composer
            14,
        )
        ButtonKt.a(
            onSettingsClick, // onClick
            null, // modifier
            false, // enabled
            null, // shape
            colors, // colors
            null, // elevation
            null, // border
            null, // contentPadding
            null, // interactionSource
            `ComposableSingletons$ScannerScreenKt`.d, // content
            composer, // composer
            805306368, // changed
            494, // default
        )
        // There are two calls, one for each q() opening above. The first matches the row, the
        // second the column.
        composer.I()
        composer.I()
    }
}
