/*
 * Models the table's screen state as one of four variants, each carrying header rows: full
 * loading, empty, loaded data, and data while a further page loads. Only Data and NextPageLoading
 * carry body rows, so rows already loaded stay available while the next page loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

sealed interface TableUIState<ColumnType : UIDetailTableColumn> {

    /**
     * Shared by every variant, so headers can be drawn without checking which state is active.
     */
    val headers: List<TableHeaderRowUIState<ColumnType>>

    data class FullLoading<ColumnType : UIDetailTableColumn>(
        override val headers: List<TableHeaderRowUIState<ColumnType>>,
    ) : TableUIState<ColumnType>

    data class Empty<ColumnType : UIDetailTableColumn>(
        override val headers: List<TableHeaderRowUIState<ColumnType>>,
    ) : TableUIState<ColumnType>

    data class Data<ColumnType : UIDetailTableColumn>(
        override val headers: List<TableHeaderRowUIState<ColumnType>>,
        val content: List<TableRowUIState<ColumnType>>,
    ) : TableUIState<ColumnType>

    data class NextPageLoading<ColumnType : UIDetailTableColumn>(
        override val headers: List<TableHeaderRowUIState<ColumnType>>,
        val content: List<TableRowUIState<ColumnType>>,
    ) : TableUIState<ColumnType>

    /**
     * Returns the width of every RtoForecastColumnsUI entry in declaration order, whatever the
     * variant or ColumnType, and reads neither headers nor content.
     */
    fun getColumnsWidth(): List<Int> {
        return RtoForecastColumnsUI.entries.map { it.width }
    }
}
