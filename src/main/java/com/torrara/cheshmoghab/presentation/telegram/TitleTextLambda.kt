package com.torrara.cheshmoghab.presentation.telegram

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

/**
 * Extracted title content lambda.
 */

internal val TitleTextLambda: @Composable () -> Unit = {
    Text(text = stringResource(R.string.telegram_title))
}
