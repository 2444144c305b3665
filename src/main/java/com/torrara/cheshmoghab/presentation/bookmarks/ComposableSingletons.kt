package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.automirrored.filled.SortKt
import androidx.compose.material.icons.filled.BookmarkKt
import androidx.compose.material.icons.filled.ClearKt
import androidx.compose.material.icons.filled.DeleteSweepKt
import androidx.compose.material.icons.filled.SearchKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

internal object `ComposableSingletons$BookmarksScreenKt$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed decide the branch: changed = 2 may take the first
        // branch, while 0, 1 or 3 always reach the drawing code.
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            var sortIcon: ImageVector? = SortKt.a
            // Builds the icon on first use and caches it
            if (sortIcon == null) {
                // The boolean argument is true here and false for the clear icon, matching the
                // AutoMirrored prefix in the name. The viewport is 24 by 24, and every coordinate
                // below stays within 3..21.
                val builder = ImageVector.Builder(
                    "AutoMirrored.Filled.Sort", 24.0f, 24.0f, 24.0f,
                    24.0f, 0L, 0, true, 96
                )
                val fillType = VectorKt.a
                val color = SolidColor(Color.b)
                val pathBuilder = PathBuilder()
                pathBuilder.h(3.0f, 18.0f)
                pathBuilder.e(6.0f)
                pathBuilder.l(-2.0f)
                pathBuilder.f(3.0f, 16.0f)
                pathBuilder.l(2.0f)
                pathBuilder.a()
                pathBuilder.h(3.0f, 6.0f)
                pathBuilder.l(2.0f)
                pathBuilder.e(18.0f)
                pathBuilder.f(21.0f, 6.0f)
                pathBuilder.f(3.0f, 6.0f)
                pathBuilder.a()
                pathBuilder.h(3.0f, 13.0f)
                pathBuilder.e(12.0f)
                pathBuilder.l(-2.0f)
                pathBuilder.f(3.0f, 11.0f)
                pathBuilder.l(2.0f)
                pathBuilder.a()
                ImageVector.Builder.c(builder, pathBuilder.a, color)
                sortIcon = builder.d()
                // The shared field is written only after the whole path has been added and built,
                // so a cached icon is always complete.
                SortKt.a = sortIcon
            }
            IconKt.b(
                sortIcon, StringResources_androidKt.a(2131755101, composer), null, MaterialTheme.a(composer).q, composer,
                0, 4
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$2` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            // This is the same icon as in ComposableSingletons$BookmarksScreenKt$5, but with no
            // content description. Its color slot is the one the confirm label uses, so the dialog
            // icon and that button share a color.
            IconKt.b(DeleteSweepKt.a(), null, null, MaterialTheme.a(composer).w, composer, 48, 4)
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$3` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            // The title and body pass the same TextAlign value, so both line up alike. Only the
            // style slot differs between them.
            val text = StringResources_androidKt.a(2131755094, composer)
            val style: TextStyle = MaterialTheme.b(composer).g
            TextKt.b(
                text, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65022
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$4` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val text = StringResources_androidKt.a(2131755095, composer)
            val style: TextStyle = MaterialTheme.b(composer).k
            TextKt.b(
                text, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65022
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$5` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            // This uses the same text resource as confirmClearLabel, so the icon's description and
            // the confirm button read alike.
            IconKt.b(
                DeleteSweepKt.a(), StringResources_androidKt.a(2131755093, composer), null,
                MaterialTheme.a(composer).q, composer, 0, 4
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$6` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            // The placeholder uses the same style slot as the dialog body text.
            TextKt.b(
                StringResources_androidKt.a(2131755100, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, MaterialTheme.b(composer).k, composer, 0, 0, 65534
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$7` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            IconKt.b(SearchKt.a(), null, null, MaterialTheme.a(composer).s, composer, 48, 4)
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$8` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            var clearIcon: ImageVector? = ClearKt.a
            // Builds the icon on first use and caches it
            if (clearIcon == null) {
                val builder = ImageVector.Builder(
                    "Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                    false, 96
                )
                val fillType = VectorKt.a
                val color = SolidColor(Color.b)
                val pathBuilder = PathBuilder()
                // The twelve points are symmetric about (12, 12): a quarter turn maps (19, 6.41)
                // to (17.59, 19), so all four arms of the cross come out equal.
                pathBuilder.h(19.0f, 6.41f)
                pathBuilder.f(17.59f, 5.0f)
                pathBuilder.f(12.0f, 10.59f)
                pathBuilder.f(6.41f, 5.0f)
                pathBuilder.f(5.0f, 6.41f)
                pathBuilder.f(10.59f, 12.0f)
                pathBuilder.f(5.0f, 17.59f)
                pathBuilder.f(6.41f, 19.0f)
                pathBuilder.f(12.0f, 13.41f)
                pathBuilder.f(17.59f, 19.0f)
                pathBuilder.f(19.0f, 17.59f)
                pathBuilder.f(13.41f, 12.0f)
                pathBuilder.a()
                ImageVector.Builder.c(builder, pathBuilder.a, color)
                clearIcon = builder.d()
                ClearKt.a = clearIcon
            }
            // This uses the same color slot as the search icon, so the two icons match.
            IconKt.b(
                clearIcon, StringResources_androidKt.a(2131755087, composer), null, MaterialTheme.a(composer).s, composer,
                0, 4
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$9` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The mask 0x11 is 17. changed = 16 may take the first branch, while 0, 1 or 17 always
        // reach the text.
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            TextKt.b(
                StringResources_androidKt.a(2131755206, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$10` : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            val companion = Modifier.Companion.e
            val modifier = PaddingKt.f(companion, 16f)
            val verticalAlignment: BiasAlignment.Vertical = Alignment.Companion.k
            val measurePolicy: RowMeasurePolicy = RowKt.a(Arrangement.e, verticalAlignment, composer, 54)
            val compositeKeyHash = composer.E()
            val localMap: PersistentCompositionLocalMap = composer.z()
            val materializedModifier = ComposedModifierKt.d(composer, modifier)
            // Inline row: creates the layout node and sets its policy, locals and modifier
            val constructor = ComposeUiNode.Companion.b
            // A null result always ends in a NullPointerException after the ComposablesKt call, so
            // the row's node is never set up without it.
            if (composer.s() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.A()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            // The key hash is handed on only when the first check holds or the composer's value
            // differs from compositeKeyHash read at the top, so an unchanged hash is not written
            // again.
            if (composer.l() || composer.f() != compositeKeyHash) {
                androidx.activity.a_2.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            // The icon is fixed at 20 units square, inside the 16-unit padding applied to the row
            // above.
            IconKt.b(BookmarkKt.a(), null, SizeKt.m(companion, 20f), MaterialTheme.a(composer).a, composer, 432, 0)
            val text = androidx.compose.animation.core.a_2.m(companion, 8f, composer, 2131755089, composer)
            val style: TextStyle = MaterialTheme.b(composer).l
            TextKt.b(
                text, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65530
            )
            composer.I()
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$11` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            TextKt.b(
                StringResources_androidKt.a(2131755093, composer), null, MaterialTheme.a(composer).w, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
            )
        }
    }
}

internal object `ComposableSingletons$BookmarksScreenKt$12` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            TextKt.b(
                StringResources_androidKt.a(2131755112, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
}

/**
 * Each field wraps one stateless lambda object. It is created once when this object is initialized
 * and is shared by every caller. The integer first arguments are all distinct. The field order
 * does not follow the numbering of the lambda objects: $5 is behind deleteSweepIcon, and $2 behind
 * clearDialogIcon.
 */
object `ComposableSingletons$BookmarksScreenKt` {
    @JvmField
    val sortIcon: ComposableLambdaImpl =
        ComposableLambdaImpl(2002856868, `ComposableSingletons$BookmarksScreenKt$1`, false)

    /**
     * This icon carries a content description, unlike clearDialogIcon, which draws the same image
     * without one.
     */
    @JvmField
    val deleteSweepIcon: ComposableLambdaImpl =
        ComposableLambdaImpl(-148453282, `ComposableSingletons$BookmarksScreenKt$5`, false)

    @JvmField
    val searchPlaceholder: ComposableLambdaImpl =
        ComposableLambdaImpl(96419168, `ComposableSingletons$BookmarksScreenKt$6`, false)

    @JvmField
    val searchIcon: ComposableLambdaImpl =
        ComposableLambdaImpl(819709601, `ComposableSingletons$BookmarksScreenKt$7`, false)

    @JvmField
    val clearIcon: ComposableLambdaImpl =
        ComposableLambdaImpl(-145307686, `ComposableSingletons$BookmarksScreenKt$8`, false)

    @JvmField
    val actionButtonLabel: ComposableLambdaImpl =
        ComposableLambdaImpl(62071896, `ComposableSingletons$BookmarksScreenKt$9`, false)

    @JvmField
    val bookmarkCardContent: ComposableLambdaImpl =
        ComposableLambdaImpl(1813319669, `ComposableSingletons$BookmarksScreenKt$10`, false)

    @JvmField
    val confirmClearLabel: ComposableLambdaImpl =
        ComposableLambdaImpl(106034137, `ComposableSingletons$BookmarksScreenKt$11`, false)

    @JvmField
    val dismissClearLabel: ComposableLambdaImpl =
        ComposableLambdaImpl(-1299157541, `ComposableSingletons$BookmarksScreenKt$12`, false)

    @JvmField
    val clearDialogIcon: ComposableLambdaImpl =
        ComposableLambdaImpl(-1329639841, `ComposableSingletons$BookmarksScreenKt$2`, false)

    @JvmField
    val clearDialogTitle: ComposableLambdaImpl =
        ComposableLambdaImpl(-2032235680, `ComposableSingletons$BookmarksScreenKt$3`, false)

    @JvmField
    val clearDialogText: ComposableLambdaImpl =
        ComposableLambdaImpl(1560135777, `ComposableSingletons$BookmarksScreenKt$4`, false)
}
