package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * The label is fixed when the instance is built, so a new text needs a new instance.
 */
internal class CompletionContentButtonText(
    private val text: String,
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
        // Typography style h is the base. The explicit FontWeight.r1 below replaces only the
        // weight.
        val style = MaterialTheme.b(composer).h
        TextKt.b(
            text, // text
            null, // modifier
            0L, // color
            0L, // fontSize
            null, // fontStyle
            FontWeight.r1, // fontWeight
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
            196608, // changed
            0, // changed1
            65502, // default
        )
    }
}
