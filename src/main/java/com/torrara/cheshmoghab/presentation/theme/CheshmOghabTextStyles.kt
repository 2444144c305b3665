package com.torrara.cheshmoghab.presentation.theme

//Text styles at the default scale (1.0f)
object CheshmOghabTextStyles {
    /**
     * Built once at scale 1.0f, so sizes equal the base values, e.g. titleLarge at 20.sp.
     */
    private val defaultTextStyles = CheshmOghabTextStylesHolder(fontScale = 1.0f)
}
