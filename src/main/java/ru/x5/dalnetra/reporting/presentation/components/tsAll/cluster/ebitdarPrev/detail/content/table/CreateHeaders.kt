/*
 * Builds the header row of the cluster detail table as composable cells, one per column: address,
 * fact, fact percent, plan and plan percent. Each cell shows a localized title and the sort order
 * that toSortOrder gives for that column's field. Clicking a cell reports that field through
 * onSort. The table section takes the first row of the result as its headers and sizes one column
 * per cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_table_address
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_table_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_table_fact_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_table_plan_pct
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.toSortOrder

/**
 * Returns a list holding exactly one row of five cells, and callers use .first(), so a second row
 * added here would be ignored by the section. Each cell's content lambda runs later inside
 * composition, which is why stringResource and remember are called there rather than in this plain
 * function. remember(onSort) keeps each click lambda stable across recompositions and rebuilds it
 * only when a different onSort is passed. sort may be null, and the order shown for that case is
 * left to toSortOrder. widgetType defaults to CLUSTER_EBITDAR_TS5 and is forwarded unchanged to
 * every cell.
 */
fun getEbitdarPrevClusterDetailTableHeaders(
    sort: EbitdarPrevClusterSortModel?,
    onSort: (EbitdarPrevClusterSortField) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_EBITDAR_TS5,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            content = {
                LazyTableHeaderCell(stringResource(Res.string.ebitdar_prev_cluster_detail_table_address),
                    sort.toSortOrder(EbitdarPrevClusterSortField.ADDRESS),
                    onSortClick = remember(onSort) { { onSort(EbitdarPrevClusterSortField.ADDRESS) } },
                    widgetType = widgetType)
            }
        ),
        cellContent(
            content = {
                LazyTableHeaderCell(stringResource(Res.string.ebitdar_prev_cluster_detail_table_fact),
                    sort.toSortOrder(EbitdarPrevClusterSortField.FACT),
                    onSortClick = remember(onSort) { { onSort(EbitdarPrevClusterSortField.FACT) } },
                    widgetType = widgetType)
            }
        ),
        cellContent(
            content = {
                LazyTableHeaderCell(stringResource(Res.string.ebitdar_prev_cluster_detail_table_fact_pct),
                    sort.toSortOrder(EbitdarPrevClusterSortField.FACT_PCT),
                    onSortClick = remember(onSort) { { onSort(EbitdarPrevClusterSortField.FACT_PCT) } },
                    widgetType = widgetType)
            }
        ),
        cellContent(
            content = {
                LazyTableHeaderCell(stringResource(Res.string.ebitdar_prev_cluster_detail_table_plan),
                    sort.toSortOrder(EbitdarPrevClusterSortField.PLAN),
                    onSortClick = remember(onSort) { { onSort(EbitdarPrevClusterSortField.PLAN) } },
                    widgetType = widgetType)
            }
        ),
        cellContent(
            content = {
                LazyTableHeaderCell(stringResource(Res.string.ebitdar_prev_cluster_detail_table_plan_pct),
                    sort.toSortOrder(EbitdarPrevClusterSortField.PLAN_PCT),
                    onSortClick = remember(onSort) { { onSort(EbitdarPrevClusterSortField.PLAN_PCT) } },
                    widgetType = widgetType)
            }
        ),
    )
)
