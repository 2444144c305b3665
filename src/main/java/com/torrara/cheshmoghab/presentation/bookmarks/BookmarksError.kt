package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.annotation.StringRes
import com.torrara.cheshmoghab.R

// Error shown on the bookmarks screen, with a string resource as fallback text.
    data class BookmarksError(
        val message: String?,
        @StringRes val fallbackResId: Int = R.string.bookmarks_load_error
    )
