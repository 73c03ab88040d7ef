/*
 * Pairs the sorted column with its direction, and toSortOrder reads it once for each column.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class ExpiredProductsSortUi(
    val field: ExpiredProductsOrderFieldUi,
    val direction: UISortOrder,
)
