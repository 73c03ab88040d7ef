/*
 * Builds the header row for the completed-RTO cafe table as five sortable column headers. Each
 * header shows a localized title and asks `toSortOrder` how the current sort applies to that
 * header's own `RtoCompleteOrderFieldUi` field. Clicking a header calls `onSort` with that same
 * field. The caller owns the sort state and recomposes with a new `currentSort`, so the headers
 * never keep sort state themselves.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_table_rto_nds_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_table_rto_nds_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_table_rto_qty
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_table_rto_qty_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_table_ui4
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteSortUi

/**
 * `toSortOrder` is called directly on the nullable `currentSort`, so it must accept a null
 * receiver. `widgetType` is passed unchanged to every header cell.
 */
@Composable
fun createHeaders(
    currentSort: RtoCompleteSortUi?,
    onSort: (RtoCompleteOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_RTO_COMPLETE_TSX
): List<List<CellContentInfo>> {

    // The list order is the left-to-right column order. Only the first column sets an explicit
    // width of 200.dp; the rest use the default width of `cellContent`.
    val cellHeaders = listOf(
        cellContent(
            width = 200.dp,
        ) {
            // `remember(onSort)` keeps the same click lambda across recompositions and builds a
            // new one only when `onSort` changes, so the header gets a stable callback.
            TableHeaderCell(
                title = stringResource(Res.string.cafe_rto_complete_table_ui4),
                order = currentSort.toSortOrder(RtoCompleteOrderFieldUi.UI4),
                onSortClick = remember(onSort) { { onSort(RtoCompleteOrderFieldUi.UI4) } },
                widgetType = widgetType
            )
        },
        cellContent {
            // The RTO rubles column sorts by `RTO_RUB`, following the same title, order and click
            // pattern as the first header.
            TableHeaderCell(
                title = stringResource(Res.string.cafe_rto_complete_table_rto_nds_rub),
                order = currentSort.toSortOrder(RtoCompleteOrderFieldUi.RTO_RUB),
                onSortClick = remember(onSort) { { onSort(RtoCompleteOrderFieldUi.RTO_RUB) } },
                widgetType = widgetType
            )
        },
        cellContent {
            TableHeaderCell(
                title = stringResource(Res.string.cafe_rto_complete_table_rto_qty),
                order = currentSort.toSortOrder(RtoCompleteOrderFieldUi.RTO_QTY),
                onSortClick = remember(onSort) { { onSort(RtoCompleteOrderFieldUi.RTO_QTY) } },
                widgetType = widgetType
            )
        },
        cellContent {
            // This header takes its title from the `rto_nds_pct` string but sorts by
            // `RTO_Y2Y_RUB_PCT`.
            TableHeaderCell(
                title = stringResource(Res.string.cafe_rto_complete_table_rto_nds_pct),
                order = currentSort.toSortOrder(RtoCompleteOrderFieldUi.RTO_Y2Y_RUB_PCT),
                onSortClick = remember(onSort) { { onSort(RtoCompleteOrderFieldUi.RTO_Y2Y_RUB_PCT) } },
                widgetType = widgetType
            )
        },

        cellContent {
            // The last column sorts by `RTO_Y2Y_QTY_PCT`.
            TableHeaderCell(
                title = stringResource(Res.string.cafe_rto_complete_table_rto_qty_pct),
                order = currentSort.toSortOrder(RtoCompleteOrderFieldUi.RTO_Y2Y_QTY_PCT),
                onSortClick = remember(onSort) { { onSort(RtoCompleteOrderFieldUi.RTO_Y2Y_QTY_PCT) } },
                widgetType = widgetType
            )
        },
    )

    // The outer list holds header rows, and this table has exactly one.
    return listOf(cellHeaders)
}
