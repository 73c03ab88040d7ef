/*
 * Builds the header row for a four-column sortable table: store name, then week, mtd and ytd
 * values, with titles read from string resources. Each cell asks `currentSort.toSortOrder` for the
 * sort state of its own `ApelsinTS5ClusterOrderFieldUI` field and reports clicks through `onSort`
 * with that same field. The caller owns the sort state and must call this function again with the
 * updated `currentSort` for the indicators to change.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ts5_cluster_detail_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ts5_cluster_detail_store_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ts5_cluster_detail_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ts5_cluster_detail_ytd
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.toSortOrder

/**
 * `currentSort` may be null and is passed unchanged as the receiver of `toSortOrder`. Every cell
 * gets the same `widgetType`, which defaults to `CLUSTER_APELSIN_TS5`. Clicking a header never
 * changes any state here; it only calls `onSort`, for example `onSort(WEEK_PCT)` from the second
 * cell.
 */
internal fun createHeaders(
    currentSort: ApelsinTS5ClusterSortUI?,
    onSort: (ApelsinTS5ClusterOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TS5,
): List<List<CellContentInfo>> {
    // The outer list holds exactly one header row. The inner order of store name, week, mtd and
    // ytd sets the column order, so the data rows must use the same order. `stringResource` is
    // composable, so each title is looked up when its cell is composed, not when this function
    // runs, and the two lambda parameters are ignored.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.apelsin_ts5_cluster_detail_store_name),
                    order = currentSort.toSortOrder(ApelsinTS5ClusterOrderFieldUI.STORE_NAME),
                    onSortClick = { onSort(ApelsinTS5ClusterOrderFieldUI.STORE_NAME) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.apelsin_ts5_cluster_detail_week),
                    order = currentSort.toSortOrder(ApelsinTS5ClusterOrderFieldUI.WEEK_PCT),
                    onSortClick = { onSort(ApelsinTS5ClusterOrderFieldUI.WEEK_PCT) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.apelsin_ts5_cluster_detail_mtd),
                    order = currentSort.toSortOrder(ApelsinTS5ClusterOrderFieldUI.MONTH_PCT),
                    onSortClick = { onSort(ApelsinTS5ClusterOrderFieldUI.MONTH_PCT) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.apelsin_ts5_cluster_detail_ytd),
                    order = currentSort.toSortOrder(ApelsinTS5ClusterOrderFieldUI.YEAR_PCT),
                    onSortClick = { onSort(ApelsinTS5ClusterOrderFieldUI.YEAR_PCT) },
                    widgetType = widgetType,
                )
            },
        ),
    )
}
