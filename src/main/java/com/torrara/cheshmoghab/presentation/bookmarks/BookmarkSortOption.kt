package com.torrara.cheshmoghab.presentation.bookmarks

/** Order of the Saved list: by the date the article was received and saved, or by its publish date (newest first). */
enum class BookmarkSortOption {
    DATE_SAVED,
    PUBLISH_DATE
}
