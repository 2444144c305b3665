package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.activity.NodeHelpers
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.torrara.cheshmoghab.data.crypto.ActionCallback

// Action icons of the bookmarks top bar: the sort button with its dropdown menu and a second action button.
internal class BookmarksTopBarActions(
    @JvmField val showActions: Boolean,
    @JvmField val onSecondaryActionClick: () -> Unit,
    @JvmField val onSortMenuToggle: () -> Unit,
    @JvmField val sortMenuExpanded: Boolean,
    @JvmField val onSortOptionSelected: Function1<BookmarkSortOption, Unit>,
    @JvmField val selectedSortOption: BookmarkSortOption
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else if (showActions) {
            val modifierCompanion = Modifier.Companion.e
            // The sort button and its menu share this box. The secondary button comes after
            // composer.I() closes it.
            val policy = BoxKt.e(Alignment.Companion.a, false)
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
            if (composer.l() || composer.f() != compositeKeyHash) {
                NodeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            val sortIcon = `ComposableSingletons$BookmarksScreenKt`.a
            // onSortMenuToggle serves both the sort button click and, wrapped in ActionCallback,
            // the menu's dismiss callback. The caller's toggle must therefore close the menu when
            // it is open.
            val onSortClick = onSortMenuToggle
            IconButtonKt.a(onSortClick, null, false, null, null, sortIcon, composer, 196608, 30)
            composer.K(-191861497)
            val invalid = composer.J(onSortClick)
            var onDismiss = composer.f()
            // ActionCallback is rebuilt only when onSortClick changed or the slot holds
            // Composer.Companion.a. Otherwise the cached instance is passed again.
            if (invalid || onDismiss === Composer.Companion.a) {
                onDismiss = ActionCallback(2, onSortClick)
                composer.D(onDismiss)
            }
            composer.C()
            val menuContent = ComposableLambdaKt.b(
                6168428,
                SortMenuContent(onSortOptionSelected, selectedSortOption),
                composer
            )
            // The menu's visibility comes only from sortMenuExpanded. This class keeps no state of
            // its own.
            AndroidMenu_androidKt.a(
                sortMenuExpanded,
                onDismiss as Function0<Unit>,
                null,
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                null,
                menuContent,
                composer,
                0,
                48,
                2044
            )
            composer.I()
            val secondaryIcon = `ComposableSingletons$BookmarksScreenKt`.b
            IconButtonKt.a(onSecondaryActionClick, null, false, null, null, secondaryIcon, composer, 196608, 30)
        }
    }
}
