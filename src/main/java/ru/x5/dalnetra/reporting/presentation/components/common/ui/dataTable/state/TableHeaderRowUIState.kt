/*
 * Describes one header row as header cell states keyed by column.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

data class TableHeaderRowUIState<T : UIDetailTableColumn>(
    val columns: Map<T, TableHeaderCellUIState>,
)
