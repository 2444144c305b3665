package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object LazyProgressItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // 17 is binary 10001, testing bits 0 and 4. The body runs unless only bit 4 of those two
        // is set and composer.r() returns true.
        if ((changed and 17) != 16 || !composer.r()) {
            // Inlined Box layout holding the progress indicator
            val companion = Modifier.Companion.e
            // Width fraction 1.0 fills the available width, then 16 dp padding is applied.
            val modifier = PaddingKt.f(SizeKt.c(companion, 1.0f), 16f)
            val policy: MeasurePolicy = BoxKt.e(Alignment.Companion.e, false)
            val keyHash = composer.E()
            val map: PersistentCompositionLocalMap = composer.z()
            val modifier1 = ComposedModifierKt.d(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            // If composer.s() returns null, ComposablesKt.a() runs and a NullPointerException is
            // thrown, so nothing below runs without it.
            if (composer.s() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.q()
            // When composer.l() is true a node is built from factory. Otherwise composer.A() is
            // called and the updates below apply to the current node.
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.A()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, map, ComposeUiNode.Companion.e)
            val keyHashSetter = ComposeUiNode.Companion.g
            // The key hash is written only when composer.l() is true or the stored value differs
            // from keyHash, so an unchanged hash is not set again.
            if (composer.l() || composer.f() != keyHash) {
                androidx.activity.a_2.y(keyHash, composer, keyHash, keyHashSetter)
            }
            Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
            // The 24 dp indicator sits inside the padded full-width box.
            val modifier2 = SizeKt.m(companion, 24f)
            ProgressIndicatorKt.a(2f, 0, 390, 24, MaterialTheme.a(composer).a, 0L, composer, modifier2)
            composer.I()
        } else {
            composer.v()
        }
    }
}
