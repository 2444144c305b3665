package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.automirrored.filled.ArticleKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object ArticleIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            var vector: ImageVector? = ArticleKt.a
            // The icon vector is built on first use and cached in ArticleKt
            if (vector == null) {
                // Default size and viewport are both 24 by 24, so one path unit equals one dp at
                // the default size. The true argument turns on auto-mirroring, so the icon flips
                // in right-to-left layouts.
                val builder = ImageVector.Builder(
                    "AutoMirrored.Filled.Article", 24.0f, 24.0f,
                    24.0f, 24.0f, 0L, 0, true, 96
                )
                val fillType = VectorKt.a
                val color = SolidColor(Color.b)
                val pathBuilder = PathBuilder()
                // There are four subpaths, each ended by pathBuilder.a(). Every absolute
                // coordinate lies between 3 and 21, leaving a 3-unit margin inside the 24-unit
                // viewport.
                pathBuilder.h(19.0f, 3.0f)
                pathBuilder.f(5.0f, 3.0f)
                pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                pathBuilder.l(14.0f)
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                pathBuilder.e(14.0f)
                pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                pathBuilder.f(21.0f, 5.0f)
                pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                pathBuilder.a()
                pathBuilder.h(14.0f, 17.0f)
                pathBuilder.f(7.0f, 17.0f)
                pathBuilder.l(-2.0f)
                pathBuilder.e(7.0f)
                pathBuilder.l(2.0f)
                pathBuilder.a()
                pathBuilder.h(17.0f, 13.0f)
                pathBuilder.f(7.0f, 13.0f)
                pathBuilder.l(-2.0f)
                pathBuilder.e(10.0f)
                pathBuilder.l(2.0f)
                pathBuilder.a()
                pathBuilder.h(17.0f, 9.0f)
                pathBuilder.f(7.0f, 9.0f)
                pathBuilder.f(7.0f, 7.0f)
                pathBuilder.e(10.0f)
                pathBuilder.l(2.0f)
                pathBuilder.a()
                // The finished path is added with the solid brush built above. builder.d() then
                // yields the vector that is stored for later calls.
                ImageVector.Builder.c(builder, pathBuilder.a, color)
                vector = builder.d()
                ArticleKt.a = vector
            }
            // Drawn at 18 dp with a null content description, so accessibility services treat it
            // as decorative.
            IconKt.b(vector, null, SizeKt.m(Modifier.Companion.e, 18f), 0L, composer, 432, 8)
        } else {
            composer.v()
        }
    }
}
