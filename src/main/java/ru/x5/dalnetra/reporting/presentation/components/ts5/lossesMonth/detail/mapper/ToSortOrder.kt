/*
 * Picks the sort direction one column header should show: the stored direction when the current
 * sort targets that field, otherwise UISortOrder.DEFAULT, including when no sort is set.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthSortUi

fun LossesMonthSortUi?.toSortOrder(forField: LossesMonthOrderFieldUi): UISortOrder {
    // A null receiver gives a null field, which never equals the non-null forField, so
    // this.direction is reached only with a non-null sort.
    return if (this?.field == forField) this.direction else UISortOrder.DEFAULT
}
