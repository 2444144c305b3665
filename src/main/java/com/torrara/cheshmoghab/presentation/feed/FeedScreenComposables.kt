/*
 * Gathers the feed's internal composable values into one object as public fields. Each field
 * points at the top-level val of the same name, so both names refer to one lambda.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The feed's shared composable slots, each created once. */
object FeedScreenComposables {
    @JvmField
    val articleIconLambda: @Composable () -> Unit = ArticleIcon

    @JvmField
    val drawableIconLambda: @Composable () -> Unit = DrawableIcon

    @JvmField
    val drawableIconAltLambda: @Composable () -> Unit = DrawableIconAlt

    @JvmField
    val qrCodeScannerIconLambda: @Composable () -> Unit = QrCodeScannerIcon

    @JvmField
    val qrCodeScannerTintedIconLambda: @Composable () -> Unit = QrCodeScannerTintedIcon

    @JvmField
    val searchIconLambda: @Composable () -> Unit = SearchIcon

    @JvmField
    val closeIconLambda: @Composable () -> Unit = CloseIcon

    @JvmField
    val closeIconColoredLambda: @Composable () -> Unit = CloseIconColored

    /**
     * These two need a LazyItemScope receiver, so they fit only lazy list item slots.
     */
    @JvmField
    val lazyProgressItemLambda: @Composable LazyItemScope.() -> Unit = LazyProgressItem

    @JvmField
    val lazySpacerItemLambda: @Composable LazyItemScope.() -> Unit = LazySpacerItem

    @JvmField
    val refreshIconLambda: @Composable () -> Unit = RefreshIcon

    /**
     * This one needs a RowScope receiver, so it fits only a row content slot.
     */
    @JvmField
    val qrCodeButtonLambda: @Composable RowScope.() -> Unit = QrCodeButton
}
