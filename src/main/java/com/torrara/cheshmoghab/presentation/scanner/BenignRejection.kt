package com.torrara.cheshmoghab.presentation.scanner

import androidx.annotation.StringRes

/** A broadcast turned away for a reason that is not tampering (clock, configuration). */
data class BenignRejection(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int
)
