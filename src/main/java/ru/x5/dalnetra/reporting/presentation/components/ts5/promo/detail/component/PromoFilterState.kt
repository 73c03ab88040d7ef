/*
 * Current sort, null when none is picked, and page size, which defaults to DEFAULT_PAGE_SIZE (30).
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoSortUi

data class PromoFilterState(
    val sort: PromoSortUi? = null,
    val pageSize: Int = DEFAULT_PAGE_SIZE
)
