package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.CloseKt
import androidx.compose.material3.IconButtonKt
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
import androidx.compose.ui.node.ComposeUiNode

/**
 * A null message draws nothing at all, not even the trailing spacer. A non-null message draws a
 * tinted row and a gap below it.
 */
internal class ProgressContentCloseItem(
    private val message: String?,
    private val onClose: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val text = message
        if (text != null) {
            val baseModifier = Modifier.Companion.e
            val fullWidth = SizeKt.c(baseModifier, 1f)
            // Theme color w, paired with 0.1f, is the background tint. The same w is used again
            // for the icon tint and the text color.
            val background = Color.b(0.1f, MaterialTheme.a(composer).w)
            // The value 8f is used twice: as the background corner radius and as the gap after the
            // icon.
            val spacing = 8f
            val withBackground = BackgroundKt.b(fullWidth, background, RoundedCornerShapeKt.b(spacing))
            // The value 12f is used twice: as the row's inner padding and as the height of the gap
            // below the row.
            val padding = 12f
            val rowModifier = PaddingKt.f(withBackground, padding)
            val verticalAlignment = Alignment.Companion.k
            val rowPolicy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.E()
            val rowLocals = composer.z()
            val rowNodeModifier = ComposedModifierKt.d(composer, rowModifier)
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
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.f)
            Updater.b(composer, rowLocals, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // Refresh the node's composite key hash when it was inserted or the key changed
            if (composer.l() || composer.f() != rowKeyHash) {
                androidx.activity.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater.b(composer, rowNodeModifier, ComposeUiNode.Companion.d)
            val rowScope = RowScopeInstance.a
            val icon = CloseKt.a()
            val iconTint = MaterialTheme.a(composer).w
            IconKt.b(
                icon, // imageVector
                null, // contentDescription
                SizeKt.m(baseModifier, 20f), // modifier
                iconTint, // tint
                composer, // composer
                432, // changed
                0, // default
            )
            SpacerKt.a(composer, SizeKt.q(baseModifier, spacing))
            val style = MaterialTheme.b(composer).l
            val textColor = MaterialTheme.a(composer).w
            TextKt.b(
                text, // text
                rowScope.a(baseModifier, 1f, true), // modifier
                textColor, // color
                0L, // fontSize
                null, // fontStyle
                null, // fontWeight
                null, // fontFamily
                0L, // letterSpacing
                null, // textDecoration
                null, // textAlign
                0L, // lineHeight
                0, // overflow
                false, // softWrap
                0, // maxLines
                0, // minLines
                null, // onTextLayout
                style, // style
                composer, // composer
                0, // changed
                0, // changed1
                65528, // default
            )
            // The close button is a fixed 48f, larger than the 20f leading icon.
            val closeButtonModifier = SizeKt.m(baseModifier, 48f)
            IconButtonKt.a(
                onClose, // onClick
                closeButtonModifier, // modifier
                false, // enabled
                null,
                null,
                `ComposableSingletons$ScannerScreenKt`.g, // content
                composer, // composer
                196656, // changed
                28, // default
            )
            // This call pairs with the row's q() opening. The spacer after it sits below the row,
            // outside it.
            composer.I()
            SpacerKt.a(composer, SizeKt.e(baseModifier, padding))
        }
    }
}
