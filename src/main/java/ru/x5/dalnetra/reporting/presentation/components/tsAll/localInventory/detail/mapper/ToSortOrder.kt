/*
 * Gives the sort indicator for one table column: the stored direction when the current sort
 * targets that column, otherwise DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventorySortUi

internal fun LocalInventorySortUi?.toSortOrder(forField: LocalInventoryOrderFieldUi): UISortOrder {
    // With no sort selected, every column shows DEFAULT.
    if (this == null) return UISortOrder.DEFAULT

    // With a sort on LOSSES_VALUE, only that column gets its direction.
    return if (field == forField) {
        direction
    } else {
        UISortOrder.DEFAULT
    }
}
