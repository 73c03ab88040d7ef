/*
 * Describes one table body row, mapping each column key to the content shown in its cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableCellContent

data class TableRowUIState<ColumnType : UIDetailTableColumn>(
    val columns: Map<ColumnType, TableCellContent>
)
