package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.activity.NodeHelpers
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.DeleteKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.torrara.cheshmoghab.R

// Colored background with a delete icon, shown behind a bookmark while it is swiped.
internal class SwipeDeleteBackground(
    @JvmField val color: Long,
    @JvmField val alignment: BiasAlignment
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * There is no early check on changed here, unlike the other lambdas, so the box is built on
     * every call.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val fillMaxSize = SizeKt.c
        val shape = composer.w(ShapesKt.a).c
        // Padding is applied after the background. The color fills the whole area while the icon
        // is inset by 20f.
        val modifier = PaddingKt.h(BackgroundKt.b(fillMaxSize, color, shape), 20f, 0.0f, 2)
        // The alignment passed in decides where the delete icon sits inside the box.
        val policy = BoxKt.e(alignment, false)
        val compositeKeyHash = composer.E()
        val localMap = composer.z()
        val materializedModifier = ComposedModifierKt.d(composer, modifier)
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
        Updater.b(composer, policy, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        if (composer.l() || composer.f() != compositeKeyHash) {
            NodeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
        // The icon carries R.string.bookmarks_delete as its content description, so accessibility
        // services announce it even though only the icon is visible.
        IconKt.b(
            DeleteKt.a(),
            StringResources_androidKt.a(R.string.bookmarks_delete, composer),
            null,
            MaterialTheme.a(composer).z,
            composer,
            0,
            4
        )
        // composer.I() closes what composer.q() opened above; the icon must be emitted between
        // them.
        composer.I()
    }
}
