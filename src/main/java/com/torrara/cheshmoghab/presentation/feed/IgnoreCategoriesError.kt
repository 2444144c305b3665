/*
 * Drops an error from the category-list flow: nothing is emitted and the throwable is not
 * rethrown.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<ArticleCategory>>.ignoreCategoriesError(e: Throwable) {
}
