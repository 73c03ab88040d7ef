/*
 * Pairs a virtual stock ordering field with a sort direction for the detail table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class VirtualStockSortUi(
    val field: VirtualStockOrderFieldUi,
    val direction: UISortOrder
)
