/*
 * Models the table as one of three states that all share header rows; FullLoading carries no
 * content rows, while NextPageLoading and Data also carry a list of content rows.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.state

sealed interface TableUIState<ColumnType: UIDetailTableColumn> {

    /**
     * A list, so several header rows can be stacked above the content.
     */
    val headers: List<TableHeaderRowUIState<ColumnType>>
    data class FullLoading<ColumnType: UIDetailTableColumn>(override val headers: List<TableHeaderRowUIState<ColumnType>>) : TableUIState<ColumnType>
    data class NextPageLoading<ColumnType: UIDetailTableColumn>(override val headers: List<TableHeaderRowUIState<ColumnType>>, val content: List<TableRowUIState<ColumnType>>) :TableUIState<ColumnType>
    data class Data<ColumnType: UIDetailTableColumn>(override val headers: List<TableHeaderRowUIState<ColumnType>>, val content: List<TableRowUIState<ColumnType>>) : TableUIState<ColumnType>
}
