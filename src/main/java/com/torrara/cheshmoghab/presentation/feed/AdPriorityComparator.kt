/*
 * Sorts ads by descending priority: compare swaps its arguments, so an ad with priority 3 sorts
 * before one with priority 1.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Ad

private class AdPriorityComparator : Comparator<Ad> {
    override fun compare(first: com.torrara.cheshmoghab.domain.entity.Ad, second: com.torrara.cheshmoghab.domain.entity.Ad): Int =
        compareValues(second.priority, first.priority)
}
