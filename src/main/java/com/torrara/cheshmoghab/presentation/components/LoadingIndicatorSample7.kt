/*
 * Previews PulsingMessage with a localized loading message from resources. The text shown follows
 * the preview's locale.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torrara.cheshmoghab.R

@Preview(showBackground = true, name = "Pulsing Message")
@Composable
fun LoadingIndicatorSample7()
{
    PulsingMessage(
        message = stringResource(R.string.component_loading_gemini_configuring)
    )
}
