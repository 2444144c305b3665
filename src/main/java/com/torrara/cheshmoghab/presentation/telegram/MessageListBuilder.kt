package com.torrara.cheshmoghab.presentation.telegram

import androidx.compose.foundation.lazy.LazyListScope
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.TelegramMessage

/**
 * Message feed content builder. After every fifth message the next ad, if any is left,
 * is inserted as its own item.
 */
class MessageListBuilder(
    private val messages: List<TelegramMessage>,
    private val ads: List<Ad>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        messages.forEachIndexed { i, msg ->
            val msgNum = i + 1
            // Keys must be unique in the list, so duplicate message or ad ids make Compose throw.
            scope.item(key = "msg_${msg.id}") { MessageListItemContent(msg) }
            // Insert an ad item after every fifth message.
            if (i > 0 && msgNum % 5 == 0) {
                // Message 5 gets ad 0 and message 10 gets ad 1. Once the ads run out, no more ad
                // items are added.
                val adIndex = (msgNum / 5) - 1
                if (adIndex < ads.size) {
                    val ad = ads[adIndex]
                    scope.item(key = "ad_${ad.id}") { AdListItemContent(ad) }
                }
            }
        }
    }
}
