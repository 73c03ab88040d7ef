/*
 * Builds the header state for the RTO forecast detail table: a list holding one row that maps
 * every RtoForecastColumnsUI constant to a cell with its title and sort state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableHeaderCellUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableHeaderRowUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.UISortInfo

internal fun rtoForecastDetailTableHeaders(
    sortInfo: UISortInfo? = null
) = listOf(
    TableHeaderRowUIState(
        columns = RtoForecastColumnsUI.entries.associateWith { column ->
            val orderState = if (column.sortable) {
                // Only the column equal to sortInfo.sortColumn shows its direction, and the others
                // show DEFAULT. With sortInfo null no column matches, so every sortable column
                // starts at DEFAULT.
                if (column == sortInfo?.sortColumn) sortInfo?.direction else UISortOrder.DEFAULT
            } else {
                null
            }

            TableHeaderCellUIState(
                title = column.titleResource,
                sort = orderState
            )
        }
    )
)
