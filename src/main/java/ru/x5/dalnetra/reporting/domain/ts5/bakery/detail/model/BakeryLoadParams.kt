/*
 * Groups a page number, an optional page size and an optional sort order for one table load.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model

import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSort

data class BakeryLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: BakeryDetailSort? = null,
)
