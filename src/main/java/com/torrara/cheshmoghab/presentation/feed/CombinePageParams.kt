/*
 * Packs tab, category and page number into a Triple with the page number last, dropping the Unit
 * trigger value.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

private fun combinePageParams(
    tab: ChannelTab,
    category: ArticleCategory,
    pageNumber: Int,
    unit: Unit
): Triple<ChannelTab, ArticleCategory, Int> = Triple(tab, category, pageNumber)
