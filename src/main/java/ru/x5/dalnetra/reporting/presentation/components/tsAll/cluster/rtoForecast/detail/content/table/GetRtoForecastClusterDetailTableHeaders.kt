/*
 * Builds the header row of the cluster RTO forecast detail table from three sortable header cells:
 * store name, turnover percentage and motivation-plan turnover percentage. Each cell takes its
 * title from string resources when the cell is composed. It asks the current sort model which
 * order to show for its own field and passes clicks to a callback from the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_store_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_turnover_motivation_plan_prc
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_turnover_prc
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.toSortOrder

/**
 * sort is nullable and toSortOrder is called on it without a safe call, so the extension itself
 * handles the no-sort case for each field. widgetType defaults to the TS5 cluster RTO forecast
 * type and goes unchanged to every cell.
 */
internal fun getRtoForecastClusterDetailTableHeaders(
    sort: RtoForecastClusterSortModel?,
    onSortStoreName: () -> Unit,
    onSortTurnoverPrc: () -> Unit,
    onSortTurnoverMotivationPlanPrc: () -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_FORECAST_TS5,
): List<List<CellContentInfo>> {
    // The outer list holds one inner list of three cells, so callers get one header row. A new
    // sortable column needs its own cell here with a matching sort field and callback. Both
    // cellContent lambda parameters are ignored.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_forecast_cluster_detail_store_name),
                    order = sort.toSortOrder(RtoForecastClusterSortField.STORE_NAME),
                    onSortClick = onSortStoreName,
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_forecast_cluster_detail_turnover_prc),
                    order = sort.toSortOrder(RtoForecastClusterSortField.TURNOVER_PRC),
                    onSortClick = onSortTurnoverPrc,
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_forecast_cluster_detail_turnover_motivation_plan_prc),
                    order = sort.toSortOrder(RtoForecastClusterSortField.TURNOVER_MOTIVATION_PLAN_PRC),
                    onSortClick = onSortTurnoverMotivationPlanPrc,
                    widgetType = widgetType
                )
            },
        )
    )
}
