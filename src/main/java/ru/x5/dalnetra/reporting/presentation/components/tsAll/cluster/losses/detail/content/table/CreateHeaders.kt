/*
 * Builds the header rows of the cluster losses table as a list of rows, each a list of cell
 * contents. Only one row is produced, with three sortable column headers in a fixed order: store,
 * losses in rubles, and share of losses. Each header reads its localized title, works out the sort
 * order it shows from currentSort for its own field, and reports a click by passing that field to
 * onSort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_table_losses_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_table_losses_share
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_table_store
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.toSortOrder

/**
 * The outer list holds rows and the inner list holds cells, so callers such as
 * lossesTS5ClusterTableSection take first() to get the single header row. widgetType defaults to
 * CLUSTER_LOSSES_TS5 and is passed unchanged to every header cell.
 */
internal fun createHeaders(
    currentSort: LossesTS5ClusterSortUI?,
    onSort: (LossesTS5ClusterOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_LOSSES_TS5
): List<List<CellContentInfo>> = listOf(
    // Строка 1 — заголовки столбцов
    listOf(
        cellContent { _, _ ->
            val name = stringResource(Res.string.losses_ts5_cluster_detail_table_store)
            // currentSort may be null and is still handed to toSortOrder, so the no-sort case is
            // decided inside that extension for each field.
            val sortOrder = currentSort.toSortOrder(LossesTS5ClusterOrderFieldUI.STORE_NAME)
            // Keying remember on onSort keeps one click lambda across recompositions and builds a
            // new one only when a different onSort is passed. The lambda sends just the field,
            // with no direction, so the handler of onSort decides the direction.
            val onSortNameAscClick = remember(onSort) { { onSort(LossesTS5ClusterOrderFieldUI.STORE_NAME) } }
            LazyTableHeaderCell(
                title = name,
                order = sortOrder,
                onSortClick = onSortNameAscClick,
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            val name = stringResource(Res.string.losses_ts5_cluster_detail_table_losses_rub)
            // Same pattern as the store column, but matched against LOSSES_RUB, so only this
            // header shows an order when the current sort is on that field.
            val sortOrder = currentSort.toSortOrder(LossesTS5ClusterOrderFieldUI.LOSSES_RUB)
            val onSortNameAscClick = remember(onSort) { { onSort(LossesTS5ClusterOrderFieldUI.LOSSES_RUB) } }
            LazyTableHeaderCell(
                title = name,
                order = sortOrder,
                onSortClick = onSortNameAscClick,
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            val name = stringResource(Res.string.losses_ts5_cluster_detail_table_losses_share)
            val sortOrder = currentSort.toSortOrder(LossesTS5ClusterOrderFieldUI.SHARE_LOSSES_PCT)
            // A click here sends SHARE_LOSSES_PCT; the three headers differ only in title resource
            // and field.
            val onSortNameAscClick = remember(onSort) { { onSort(LossesTS5ClusterOrderFieldUI.SHARE_LOSSES_PCT) } }
            LazyTableHeaderCell(
                title = name,
                order = sortOrder,
                onSortClick = onSortNameAscClick,
                widgetType = widgetType
            )
        },
    )
)
