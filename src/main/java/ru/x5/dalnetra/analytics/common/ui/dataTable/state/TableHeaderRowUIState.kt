/*
 * One header row, mapping each column key to its cell state.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.state

data class TableHeaderRowUIState<T: UIDetailTableColumn>(
    val columns: Map<T, TableHeaderCellUIState>
)
