/*
 * Builds the header for the store detail table as a list holding one row of composable cells, one
 * per sortable column. Each cell draws a LazyTableHeaderCell whose sort marker comes from
 * currentSort.toSortOrder for that column's field, and whose click passes that same field to
 * onSort. createHeaders itself is not @Composable, so it can be called outside composition. The
 * cell lambdas call stringResource and remember, so they run only when the table composes them.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_tsx_cluster_detail_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_tsx_cluster_detail_store_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_tsx_cluster_detail_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_tsx_cluster_detail_ytd
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.toSortOrder

/**
 * Builds a single header row of sortable columns; the YTD column is left out when [hideYtd] is set.
 */
internal fun createHeaders(
    currentSort: ApelsinTSXClusterSortUI?,
    onSort: (ApelsinTSXClusterOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TSX,
    hideYtd: Boolean = false,
): List<List<CellContentInfo>> {
    // The outer list has exactly one element, the single header row. Inside it, each element is
    // one column, in the order store name, week, month-to-date, then year-to-date.
    return listOf(
        buildList {
            add(
                cellContent(isChecked = false) {
                    // toSortOrder is called on the nullable currentSort with this column's own
                    // field, so the case where no sort is set also goes through it.
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.apelsin_tsx_cluster_detail_store_name),
                        order = currentSort.toSortOrder(ApelsinTSXClusterOrderFieldUI.STORE_NAME),
                        onSortClick = remember(onSort) {
                            { onSort(ApelsinTSXClusterOrderFieldUI.STORE_NAME) }
                        },
                        widgetType = widgetType,
                    )
                }
            )
            // Same cell shape as the store name column, bound to WEEK_PCT. A column's title, sort
            // field and click field must all be changed together, or the header will show one sort
            // state and request another.
            add(
                cellContent(isChecked = false) {
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.apelsin_tsx_cluster_detail_week),
                        order = currentSort.toSortOrder(ApelsinTSXClusterOrderFieldUI.WEEK_PCT),
                        onSortClick = remember(onSort) {
                            { onSort(ApelsinTSXClusterOrderFieldUI.WEEK_PCT) }
                        },
                        widgetType = widgetType,
                    )
                }
            )
            // Month-to-date column, bound to MONTH_PCT in both its sort marker and its click
            // callback.
            add(
                cellContent(isChecked = false) {
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.apelsin_tsx_cluster_detail_mtd),
                        order = currentSort.toSortOrder(ApelsinTSXClusterOrderFieldUI.MONTH_PCT),
                        onSortClick = remember(onSort) {
                            { onSort(ApelsinTSXClusterOrderFieldUI.MONTH_PCT) }
                        },
                        widgetType = widgetType,
                    )
                }
            )
            // With hideYtd = true the row has three cells, and with false it has four. Any data
            // rows shown under this header must use the same count and column order.
            if (!hideYtd) {
                add(
                    cellContent(isChecked = false) {
                        // remember(onSort) keeps one click lambda per cell across recompositions
                        // and builds a new one only when a different onSort instance is passed in.
                        LazyTableHeaderCell(
                            title = stringResource(Res.string.apelsin_tsx_cluster_detail_ytd),
                            order = currentSort.toSortOrder(ApelsinTSXClusterOrderFieldUI.YEAR_PCT),
                            onSortClick = remember(onSort) {
                                { onSort(ApelsinTSXClusterOrderFieldUI.YEAR_PCT) }
                            },
                            widgetType = widgetType,
                        )
                    }
                )
            }
        }
    )
}
