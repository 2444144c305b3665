/*
 * Defines shared rounded-corner shapes at 8, 12 and 20 dp, and full uses 50% corners to give pill
 * or circle ends.
 */
package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

//Custom Shapes for ChechmOghab
object CheshmOghabCustomShapes {
    val small = RoundedCornerShape(8.dp)
    val medium = RoundedCornerShape(12.dp)
    val large = RoundedCornerShape(20.dp)
    val full = RoundedCornerShape(percent = 50)
}
