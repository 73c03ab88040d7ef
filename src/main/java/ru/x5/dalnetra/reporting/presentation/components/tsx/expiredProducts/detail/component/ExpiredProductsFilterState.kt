/*
 * Filter settings for the detail query, with no sort by default and 30 rows per page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsSortUi

data class ExpiredProductsFilterState(
    val sort: ExpiredProductsSortUi? = null,
    val pageSize: Int = 30
)
