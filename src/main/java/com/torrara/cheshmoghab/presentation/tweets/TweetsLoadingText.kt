package com.torrara.cheshmoghab.presentation.tweets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

/** Shows a single text taken from a string resource. */
internal val TweetsLoadingText: @Composable () -> Unit =
    @Composable {
        // stringResource follows the current configuration, so a locale change shows the matching
        // translation.
        Text(text = stringResource(R.string.tweets_loading))
    }
