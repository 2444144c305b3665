/*
 * Receives lists of category name strings and forwards them downstream as ArticleCategory values.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import kotlinx.coroutines.flow.FlowCollector

/**
   * Converts string categories to enum values.
   */
class AvailableCategoriesCollector(private val downstream: FlowCollector<List<ArticleCategory>>) : FlowCollector<List<String>> {
  override suspend fun emit(value: List<String>): Unit {
    // distinct runs after conversion, so names that map to the same category yield one entry, kept
    // at its first position.
    downstream.emit(value.map { ArticleCategory.fromString(name = it) }.distinct())
  }
}
