/*
 * One content row, mapping each column key to its cell content.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.state

import ru.x5.dalnetra.analytics.common.ui.dataTable.TableCellContent

data class TableRowUIState<ColumnType: UIDetailTableColumn>(
    val columns: Map<ColumnType, TableCellContent>
)
