/*
 * Builds the header for the cluster RTO daily detail table as a list of rows holding exactly one
 * row of four sortable column headers: store name, fact-to-plan percentage, today's RTO and
 * planned RTO. Each header is a cellContent lambda that ignores both of its parameters and draws a
 * TableHeaderCell. That cell gets a localized title, a sort order worked out from the shared sort
 * model for its own RtoDailyClusterSortField, and the click callback for that column.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.table

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_fact_plan_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_rto_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_rto_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_store_name
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.toSortOrder

/**
 * The result is built fresh on every call, and stringResource runs only when a cell lambda is
 * composed, so titles follow the current locale. The nullable sort is passed unchanged to
 * toSortOrder once per column, so null handling is left to that extension. Reordering the inner
 * list moves a column's title, sort indicator and callback together. The click callbacks only
 * report which column was tapped; applying the new sort is up to the caller. The same widgetType,
 * which defaults to CLUSTER_RTO_DAILY_TSX, is passed to all four cells.
 */
@Composable
internal fun getRtoDailyClusterDetailTableHeaders(
    sort: RtoDailyClusterSortModel?,
    onSortStoreName: () -> Unit,
    onSortFactPlanPct: () -> Unit,
    onSortRtoToday: () -> Unit,
    onSortRtoPlan: () -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TSX,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.rto_daily_cluster_detail_store_name),
                order = sort.toSortOrder(RtoDailyClusterSortField.STORE_NAME),
                onSortClick = onSortStoreName,
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.rto_daily_cluster_detail_fact_plan_pct),
                order = sort.toSortOrder(RtoDailyClusterSortField.RTO_FACT_PLAN_PCT),
                onSortClick = onSortFactPlanPct,
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.rto_daily_cluster_detail_rto_today),
                order = sort.toSortOrder(RtoDailyClusterSortField.RTO_TODAY),
                onSortClick = onSortRtoToday,
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.rto_daily_cluster_detail_rto_plan),
                order = sort.toSortOrder(RtoDailyClusterSortField.RTO_PLAN),
                onSortClick = onSortRtoPlan,
                widgetType = widgetType,
            )
        },
    )
)
