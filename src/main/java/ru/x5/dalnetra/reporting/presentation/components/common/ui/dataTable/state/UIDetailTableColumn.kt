package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model.SortHeaderRow

/**
 * Marker type bounding ColumnType in table states and sorting.
 */
interface UIDetailTableColumn {
    /** Column width in dp. */
    val width: Int

    val sortable: Boolean get() = false

    /** Header row that shows the column's sort indicator; null where the column has none. */
    val sortIndicatorRow: SortHeaderRow? get() = null
}
