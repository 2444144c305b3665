/*
 * Emits one lazy-list item per tweet, keyed by its id, and slips an ad item in after each fifth
 * tweet while ads remain.
 */
package com.torrara.cheshmoghab.presentation.tweets

import androidx.compose.foundation.lazy.LazyListScope
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.Tweet

/** Renders tweets with an ad after every fifth tweet, as long as ads remain. */
internal class TweetListContent(
    private val tweets: List<Tweet>,
    private val ads: List<Ad>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
        tweets.forEachIndexed { index, tweet ->
            val tweetNumber = index + 1
            scope.item(key = "tweet_${tweet.id}", content = TweetListTweetItem(tweet))
            if (index > 0 && tweetNumber % 5 == 0) {
                // Tweet number 10 gives adIndex 1, so the second ad follows the tenth tweet; ads
                // past index tweets.size / 5 - 1 are not shown.
                val adIndex = tweetNumber / 5 - 1
                if (adIndex < ads.size) {
                    val ad = ads[adIndex]
                    scope.item(key = "ad_${ad.id}", content = TweetListAdItem(ad))
                }
            }
        }
    }
}
