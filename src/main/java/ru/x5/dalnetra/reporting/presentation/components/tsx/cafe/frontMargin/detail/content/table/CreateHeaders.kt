/*
 * Builds the single header row for the cafe front margin detail table: a 200 dp wide ui4 column
 * followed by a margin percentage column. Each header cell reads its localized title, asks the
 * current sort which order applies to its own field, and wires a click that reports that field to
 * the caller's onSort. The caller therefore owns the sort state and passes it back in as
 * currentSort on the next composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_detail_table_margin
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_detail_table_ui4
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSortUI

@Composable
fun createHeaders(
    currentSort: CafeFrontMarginSortUI?,
    onSort: (CafeFrontMarginOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
): List<List<CellContentInfo>> {
    // The outer list holds rows and the inner list holds cells, the same shape that createRows
    // returns for the data rows.
    return listOf(
        listOf(
            cellContent(width = 200.dp) { _, _ ->
                val title = stringResource(Res.string.cafe_front_margin_detail_table_ui4)
                val sortOrder = currentSort.toSortOrder(CafeFrontMarginOrderFieldUI.UI4)
                // Keyed on onSort, so the click lambda stays the same instance across
                // recompositions until the caller passes a new handler.
                val callback = remember(onSort) { { onSort(CafeFrontMarginOrderFieldUI.UI4) } }

                TableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = callback,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.cafe_front_margin_detail_table_margin)
                // Same pattern as the first column but bound to MARGIN_PCT, so this column's sort
                // order and click track that field on their own.
                val sortOrder = currentSort.toSortOrder(CafeFrontMarginOrderFieldUI.MARGIN_PCT)
                val callback = remember(onSort) { { onSort(CafeFrontMarginOrderFieldUI.MARGIN_PCT) } }

                TableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = callback,
                    widgetType = widgetType,
                )
            },
        )
    )
}
