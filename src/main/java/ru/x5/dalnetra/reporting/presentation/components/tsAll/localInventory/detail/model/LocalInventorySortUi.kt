/*
 * The chosen sort: which column, and its direction in the shared UISortOrder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class LocalInventorySortUi(
    val field: LocalInventoryOrderFieldUi,
    val direction: UISortOrder
)
