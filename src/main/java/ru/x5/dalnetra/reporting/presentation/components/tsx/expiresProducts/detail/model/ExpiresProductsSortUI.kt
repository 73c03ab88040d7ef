/*
 * Holds the current table sort as a column and a direction. Both default to DEFAULT, and for that
 * default sort toSortOrder reports DEFAULT for every column.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class ExpiresProductsSortUI(
    val field: ExpiresProductsOrderFieldUI = ExpiresProductsOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT
)
