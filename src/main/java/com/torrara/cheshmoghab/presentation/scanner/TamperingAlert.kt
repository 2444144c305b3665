/*
 * Describes a tampering warning as string resource ids plus a severity, with a default title.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.annotation.StringRes

import com.torrara.cheshmoghab.R

data class TamperingAlert(
    @StringRes val titleRes: Int = R.string.tampering_title,
    @StringRes val messageRes: Int,
    val severity: TamperingSeverity
)
