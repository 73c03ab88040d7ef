/*
 * Sorting and paging settings for the bakery table, with no sort by default and a page size of
 * 100.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi

private const val DEFAULT_PAGE_SIZE = 100

data class BakeryFilterState(
    val sort: BakerySortUi? = null,
    val pageSize: Int = DEFAULT_PAGE_SIZE
)
