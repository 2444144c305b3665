package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.internal.ComposableLambdaImpl

object FeedScreenComposables {
    @JvmField
    val articleIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-1608490392, ArticleIcon, false)

    @JvmField
    val drawableIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-1442446959, DrawableIcon, false)

    @JvmField
    val drawableIconAltLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(653388592, DrawableIconAlt, false)

    @JvmField
    val qrCodeScannerIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-1429810309, QrCodeScannerIcon, false)

    @JvmField
    val qrCodeScannerTintedIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-154616501, QrCodeScannerTintedIcon, false)

    @JvmField
    val searchIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(1971606928, SearchIcon, false)

    @JvmField
    val closeIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-2131152329, CloseIcon, false)

    @JvmField
    val closeIconColoredLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(2025409900, CloseIconColored, false)

    @JvmField
    val lazyProgressItemLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-1642003152, LazyProgressItem, false)

    @JvmField
    val lazySpacerItemLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(1000107371, LazySpacerItem, false)

    @JvmField
    val refreshIconLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(-2009452017, RefreshIcon, false)

    @JvmField
    val qrCodeButtonLambda: ComposableLambdaImpl =
            ComposableLambdaImpl(1025747056, QrCodeButton, false)

}
