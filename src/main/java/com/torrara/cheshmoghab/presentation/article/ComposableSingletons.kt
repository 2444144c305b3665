/*
 * Keeps composable lambdas as top-level values, so each is created once and the same instance can
 * be passed as an icon or label slot. The icons take their accessibility text from string
 * resources, and the label fixes its own text style instead of inheriting one.
 */
package com.torrara.cheshmoghab.presentation.article

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.presentation.theme.appFontFamily

/**
 * Draws nothing; it can fill a required composable slot that should stay empty.
 */
internal val emptyLambda: @Composable () -> Unit = {}

/**
 * The auto-mirrored arrow flips in right-to-left layouts, and the resource description lets screen
 * readers announce the action.
 */
internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.action_back)
    )
}

internal val copyIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ContentCopy,
        contentDescription = stringResource(id = R.string.action_copy_link)
    )
}

internal val shareIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = stringResource(id = R.string.action_share)
    )
}

/**
 * The RowScope receiver lets it fill Row-based content slots such as button content; text is fixed
 * at 14sp, medium weight, in the app font family.
 */
internal val buttonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.button_back_to_home),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    )
}
