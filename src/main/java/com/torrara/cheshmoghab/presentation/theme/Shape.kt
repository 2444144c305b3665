/*
 * Sets the Material 3 corner radii from 4 to 24 dp; its large is 16 dp, unlike
 * CheshmOghabCustomShapes.large at 20 dp.
 */
package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(24.dp)
)
