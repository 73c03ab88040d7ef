package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_table_cnt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_table_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_table_ui4
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_table_wg_cnt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_table_wg_ratio
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_table_wg_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesSortUi

/**
 * Builds the header rows of the cafe losses table. Each of the six columns is sortable and sends
 * its own CafeLossesOrderFieldUi to onSort when tapped. widgetType is passed unchanged to every
 * header cell.
 */
@Composable
internal fun createHeaders(
    currentSort: CafeLossesSortUi,
    onSort: (CafeLossesOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_LOSSES_TSX,
): List<List<CellContentInfo>> {
    // A cell's position in this list is its column position, so reordering the cells here moves
    // the headers.
    val firstRow =
        listOf(
            // The UI4 column is the only one with a fixed width
            cellContent(width = 200.dp) {
                // The header text is resolved inside the cell content, at composition time.
                val text = stringResource(Res.string.cafe_losses_table_ui4)
                // Each column asks currentSort for its own order. The sort indicator therefore
                // follows whatever field currentSort holds, with no extra state kept here.
                val order = currentSort.toSortOrder(CafeLossesOrderFieldUi.UI4)
                // Keyed on onSort, so the click lambda keeps its identity across recompositions
                // and is rebuilt only when a new onSort arrives. Every column below follows the
                // same pattern.
                val onClick = remember(onSort) { { onSort(CafeLossesOrderFieldUi.UI4) } }
                TableHeaderCell(
                    title = text,
                    order = order,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent {
                val text = stringResource(Res.string.cafe_losses_table_rub)
                val order = currentSort.toSortOrder(CafeLossesOrderFieldUi.LOSSES_RUB)
                val onClick = remember(onSort) { { onSort(CafeLossesOrderFieldUi.LOSSES_RUB) } }
                TableHeaderCell(
                    title = text,
                    order = order,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent {
                val text = stringResource(Res.string.cafe_losses_table_cnt)
                val order = currentSort.toSortOrder(CafeLossesOrderFieldUi.LOSSES_CNT)
                val onClick = remember(onSort) { { onSort(CafeLossesOrderFieldUi.LOSSES_CNT) } }
                TableHeaderCell(
                    title = text,
                    order = order,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent {
                val text = stringResource(Res.string.cafe_losses_table_wg_rub)
                val order = currentSort.toSortOrder(CafeLossesOrderFieldUi.LOSSES_RG_RUB)
                val onClick = remember(onSort) { { onSort(CafeLossesOrderFieldUi.LOSSES_RG_RUB) } }
                TableHeaderCell(
                    title = text,
                    order = order,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent {
                val text = stringResource(Res.string.cafe_losses_table_wg_cnt)
                val order = currentSort.toSortOrder(CafeLossesOrderFieldUi.LOSSES_RG_CNT)
                val onClick = remember(onSort) { { onSort(CafeLossesOrderFieldUi.LOSSES_RG_CNT) } }
                TableHeaderCell(
                    title = text,
                    order = order,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent {
                val text = stringResource(Res.string.cafe_losses_table_wg_ratio)
                val order = currentSort.toSortOrder(CafeLossesOrderFieldUi.LOSSES_RG_RATIO)
                val onClick = remember(onSort) { { onSort(CafeLossesOrderFieldUi.LOSSES_RG_RATIO) } }
                TableHeaderCell(
                    title = text,
                    order = order,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
        )

    // The result is a list of rows, and this table has exactly one header row.
    return listOf(firstRow)
}
