package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.activity.NodeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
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
import com.torrara.cheshmoghab.R

// Title row of the bookmarks top bar; a badge with the count is shown when it is positive.
internal class BookmarksTopBarTitle(@JvmField val count: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.r() is true, only composer.v()
        // runs, and the row, title and badge below are not emitted.
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val verticalAlignment = Alignment.Companion.k
            val modifierCompanion = Modifier.Companion.e
            val policy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.E()
            val localMap = composer.z()
            val materializedModifier = ComposedModifierKt.d(composer, modifierCompanion)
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
            // The key hash goes through NodeHelpers only when composer.l() is true or composer.f()
            // differs from it, so an unchanged hash is not set again.
            if (composer.l() || composer.f() != compositeKeyHash) {
                NodeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            TextKt.b(
                StringResources_androidKt.a(R.string.bookmarks_title, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.b(composer).g,
                composer,
                0,
                0,
                65534
            )
            // composer.K here and composer.C after the if always run as a pair, whether or not the
            // badge is shown.
            composer.K(-191904434)
            val count = this.count
            // A count of zero or below gives just the title, with no spacer and no card.
            if (count > 0) {
                // An 8f gap keeps the badge apart from the title text.
                SpacerKt.a(composer, SizeKt.q(modifierCompanion, 8f))
                val cardColors = CardDefaults.a(MaterialTheme.a(composer).c, composer)
                // The card content is BookmarksTopBarCountBadge holding the same count, so the
                // badge only ever shows a positive number.
                CardKt.a(
                    null,
                    RoundedCornerShapeKt.b(12f),
                    cardColors,
                    null,
                    null,
                    ComposableLambdaKt.b(1158976544, BookmarksTopBarCountBadge(count), composer),
                    composer,
                    196608,
                    25
                )
            }
            composer.C()
            // composer.I() closes what composer.q() opened above; the title and badge must stay
            // between the two.
            composer.I()
        }
    }
}
