/*
 * Builds the header row of the quickly order detail table as a list of cell descriptors, each with
 * a fixed width and a composable that draws a TableHeaderCell. The first two columns show only a
 * title. The other five each pass the current sort and their own QuicklyOrderFieldUi value to
 * toSortOrder, and forward a click to the matching callback. Sort state therefore lives with the
 * caller: after it changes, createHeaders has to be called again with the new currentSort so the
 * lambdas capture it.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_collector
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_order_cycle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_order_number
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_order_time
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_quiality
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_status
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklySortUi

/**
 * Returns a list holding exactly one inner list, so the result is one header row of seven cells.
 * The order of the inner list fixes the column order. Together the widths come to 916 dp (140 +
 * 120 + 100 + 132 + 128 + 132 + 164). Each sortable column computes its order from the same
 * currentSort, so one sort value can be reflected in any of those five headers. A null currentSort
 * goes straight to toSortOrder, which decides what null means. widgetType defaults to QUICKLY_TSX
 * and reaches every cell unchanged. The two lambda arguments of cellContent are ignored, so header
 * content never depends on them.
 */
@Composable
fun createHeaders(
    currentSort: QuicklySortUi?,
    onSortByRto: () -> Unit,
    onSortByQuality: () -> Unit,
    onSortByPickingCycle: () -> Unit,
    onSortByStatus: () -> Unit,
    onSortByCollector: () -> Unit,
    widgetType: WidgetType = WidgetType.QUICKLY_TSX,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(width = 140.dp) { _, _ ->
            TableHeaderCell(
                title =stringResource(Res.string.quickly_table_order_number),
                widgetType = widgetType,
            )
        },
        cellContent(width = 120.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.quickly_table_order_time),
                widgetType = widgetType,
            )
        },
        cellContent(width = 100.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.quickly_table_rto),
                order = currentSort.toSortOrder(QuicklyOrderFieldUi.RTO),
                onSortClick = onSortByRto,
                widgetType = widgetType,
            )
        },
        cellContent(width = 132.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.quickly_table_quiality),
                order = currentSort.toSortOrder(QuicklyOrderFieldUi.PICKING_QUALITY),
                onSortClick = onSortByQuality,
                widgetType = widgetType,
            )
        },
        cellContent(width = 128.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.quickly_table_order_cycle),
                order = currentSort.toSortOrder(QuicklyOrderFieldUi.ORDER_CYCLE),
                onSortClick = onSortByPickingCycle,
                widgetType = widgetType,
            )
        },
        cellContent(width = 132.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.quickly_table_status),
                order = currentSort.toSortOrder(QuicklyOrderFieldUi.STATUS),
                onSortClick = onSortByStatus,
                widgetType = widgetType,
            )
        },
        cellContent(width = 164.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.quickly_table_collector),
                order = currentSort.toSortOrder(QuicklyOrderFieldUi.COLLECTOR),
                onSortClick = onSortByCollector,
                widgetType = widgetType,
            )
        }
    )
)
