/*
 * Maps the domain sort direction one-to-one onto the table's UI sort order, and gives the next
 * direction in a fixed three-state cycle.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.mapper

import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

internal fun SortDirection.toUISortOrder() = when (this) {
    SortDirection.ASC -> UISortOrder.ASCENDING
    SortDirection.DESC -> UISortOrder.DESCENDING
    SortDirection.DEFAULT -> UISortOrder.DEFAULT
}

/**
 * Cycles ASC to DESC to DEFAULT and back to ASC, so three calls return the starting value.
 */
internal fun SortDirection.toNext() = when (this) {
    SortDirection.ASC -> SortDirection.DESC
    SortDirection.DESC -> SortDirection.DEFAULT
    SortDirection.DEFAULT -> SortDirection.ASC
}
