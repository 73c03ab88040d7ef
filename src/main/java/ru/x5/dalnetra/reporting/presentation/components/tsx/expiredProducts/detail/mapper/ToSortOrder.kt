/*
 * Gives the sort state for one table column: a column shows the current direction only when it is
 * the sorted field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsSortUi

internal fun ExpiredProductsSortUi?.toSortOrder(forField: ExpiredProductsOrderFieldUi): UISortOrder {
    // A null sort, or a sort on another field, yields UISortOrder.DEFAULT.
    return if (this?.field == forField) {
        direction
    } else {
        UISortOrder.DEFAULT
    }
}
