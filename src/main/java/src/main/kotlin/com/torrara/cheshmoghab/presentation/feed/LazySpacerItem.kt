package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object LazySpacerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 17) != 16 || !composer.r()) {
            // A fixed 96 dp spacer item. It draws nothing and only reserves room in the list.
            SpacerKt.a(composer, SizeKt.e(Modifier.Companion.e, 96f))
        } else {
            composer.v()
        }
    }
}
