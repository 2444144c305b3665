package com.torrara.cheshmoghab.presentation.scanner

/**
 * Where a completed broadcast is shown: the feed pager page of the content it carried, in pager
 * order (0 news, 1 tweets, 2 telegram).
 */
enum class BroadcastDestination {
    ARTICLES,
    TWEETS,
    TELEGRAM
}
