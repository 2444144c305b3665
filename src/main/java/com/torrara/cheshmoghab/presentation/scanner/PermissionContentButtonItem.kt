package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.icons.filled.CameraAltKt
import androidx.compose.material.icons.filled.SettingsKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * One flag picks both the icon and the label, so they always match: settings with settings, camera
 * otherwise.
 */
internal class PermissionContentButtonItem(
    private val showSettings: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
            return
        }
        val icon = if (showSettings) SettingsKt.a() else CameraAltKt.a()
        val baseModifier = Modifier.Companion.e
        // The icon passes a null content description, so the label next to it carries the meaning.
        IconKt.b(
            icon, // imageVector
            null, // contentDescription
            SizeKt.m(baseModifier, 20f), // modifier
            0L, // tint
            composer, // composer
            432, // changed
            8, // default
        )
        // An 8f gap separates the 20f icon from the label.
        SpacerKt.a(composer, SizeKt.q(baseModifier, 8f))
        // Each branch passes its own constant ahead of its resource id. The two branches do not
        // share a value.
        val text = if (showSettings) {
            androidx.compose.animation.core.a_2.l(composer, 176170632, 2131755415, composer)
        } else {
            androidx.compose.animation.core.a_2.l(composer, 176264624, 2131755414, composer)
        }
        TextKt.b(
            text, // text
            null, // modifier
            0L, // color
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
            null, // style
            composer, // composer
            0, // changed
            0, // changed1
            131070, // default
        )
    }
}
