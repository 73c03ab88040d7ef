/*
 * Tells a table column which sort direction to show for its field.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceSortUi

/**
 * A null receiver or a sort on another field gives DEFAULT. For example, a sort on HH_PLAN asked
 * about HH_FACT yields DEFAULT, and asked about HH_PLAN yields its own direction.
 */
fun PerformanceSortUi?.toSortOrder(forField: PerformanceOrderFieldUi): UISortOrder {
    return if (this?.field == forField)
        this.direction
    else
        UISortOrder.DEFAULT
}
