/*
 * Gives the direction a single column header should show. That is the active direction only when
 * the current sort is on that column, and UISortOrder.DEFAULT otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesSortUi

internal fun CafeLossesSortUi?.toSortOrder(forField: CafeLossesOrderFieldUi): UISortOrder {
    // A null sort, or a sort on LOSSES_RUB asked for UI4, gives DEFAULT.
    return if (this != null && field == forField) {
        direction
    } else {
        UISortOrder.DEFAULT
    }
}
