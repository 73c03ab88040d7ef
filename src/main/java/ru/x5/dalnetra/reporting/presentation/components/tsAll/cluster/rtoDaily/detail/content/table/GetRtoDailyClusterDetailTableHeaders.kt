/*
 * Builds the header row for the cluster detail table: five sortable columns, each a deferred cell
 * that renders a header with a resource title, a sort indicator taken from the current sort model
 * and its own click callback. The function does no composition itself; it only wraps composable
 * code in cellContent lambdas, so string lookup and sort-order resolution run each time the table
 * renders a cell. The caller owns sorting: it passes the current sort and one callback per column,
 * and this code only pairs each column's sort field with its callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_dynamic_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_dynamic_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_store_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_turnover_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_turnover_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.toSortOrder

/**
 * sort may be null; it is passed unchanged to toSortOrder for every column, so that extension
 * decides what a missing sort shows. widgetType is forwarded to all five cells and defaults to the
 * TS5 cluster variant.
 */
fun getRtoDailyClusterDetailTableHeaders(
    sort: RtoDailyClusterSortModel?,
    onSortStoreName: () -> Unit,
    onSortTurnoverPct: () -> Unit,
    onSortTurnoverRub: () -> Unit,
    onSortDynamicRub: () -> Unit,
    onSortDynamicPct: () -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TS5,
): List<List<CellContentInfo>> {
    // The outer list holds rows of header cells; here there is exactly one row of five cells, in
    // the order STORE_NAME, TURNOVER_PCT, TURNOVER_RUB, DYNAMIC_RUB, DYNAMIC_PCT.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_cluster_detail_store_name),
                    order = sort.toSortOrder(RtoDailyClusterSortField.STORE_NAME),
                    onSortClick = onSortStoreName,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_cluster_detail_turnover_pct),
                    order = sort.toSortOrder(RtoDailyClusterSortField.TURNOVER_PCT),
                    onSortClick = onSortTurnoverPct,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_cluster_detail_turnover_rub),
                    order = sort.toSortOrder(RtoDailyClusterSortField.TURNOVER_RUB),
                    onSortClick = onSortTurnoverRub,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_cluster_detail_dynamic_rub),
                    order = sort.toSortOrder(RtoDailyClusterSortField.DYNAMIC_RUB),
                    onSortClick = onSortDynamicRub,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_cluster_detail_dynamic_pct),
                    order = sort.toSortOrder(RtoDailyClusterSortField.DYNAMIC_PCT),
                    onSortClick = onSortDynamicPct,
                    widgetType = widgetType,
                )
            },
        ),
    )
}
