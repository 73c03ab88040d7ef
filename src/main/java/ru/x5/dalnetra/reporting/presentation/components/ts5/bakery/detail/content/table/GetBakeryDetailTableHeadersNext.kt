/*
 * Builds the header of the detailed bakery forecast table as a single row of ten cell descriptors:
 * a 220 dp unlabeled first column followed by nine 110 dp columns, for a total width of 1210 dp.
 * Only the four sales-plan columns get a title, a sort indicator and a click handler. Each of
 * these four ties one BakeryOrderFieldUi value to both its indicator and its handler. The
 * indicator state comes from currentSort.toSortOrder(field), and a click passes that same field to
 * onSort, so the caller decides how the sort changes. The remaining columns are empty titled cells
 * with no sort wiring, and widgetType is forwarded unchanged to every cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table

import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_before_12
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_before_17
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_before_opening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_for_day
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi

/**
 * Шапка таблицы детального прогноза выпечки (next-версия) — одна строка из 10 колонок.
 *
 * Сортируемые колонки плана продаж:
 *  • «До открытия» — bakery_detail_table_before_opening.
 *  • «До 12»       — bakery_detail_table_before_12.
 *  • «До 17»       — bakery_detail_table_before_17.
 *  • «На день»     — bakery_detail_table_for_day.
 * Остальные колонки — пустые ячейки без сортировки.
 */
fun getBakeryDetailTableHeadersNext(
    currentSort: BakerySortUi?,
    onSort: (BakeryOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.BAKERY_TS5,
): List<List<CellContentInfo>> {
    // Each cell is a composable lambda whose two parameters are ignored. This means
    // stringResource, remember and toSortOrder run only when the table composes the cell, not when
    // this function is called. remember(onSort) keeps the same click lambda across recompositions
    // and rebuilds it only when a different onSort instance is passed. Swapping the field in a
    // column requires changing both the toSortOrder argument and the onSort argument together.
    // Otherwise the arrow and the click would refer to different fields.
    val headerRow: List<CellContentInfo> = listOf(
        // Первая колонка шире остальных и без подписи.
        cellContent(width = 220.dp) { _, _ ->
            LazyTableHeaderCell(
                title = "",
                widgetType = widgetType,
            )
        },
        // «До открытия»
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_detail_table_before_opening),
                order = currentSort.toSortOrder(BakeryOrderFieldUi.SALES_PLAN_MORNING_CNT),
                onSortClick = remember(onSort) { { onSort(BakeryOrderFieldUi.SALES_PLAN_MORNING_CNT) } },
                widgetType = widgetType,
            )
        },
        // «До 12»
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_detail_table_before_12),
                order = currentSort.toSortOrder(BakeryOrderFieldUi.SALES_PLAN_NOON_CNT),
                onSortClick = remember(onSort) { { onSort(BakeryOrderFieldUi.SALES_PLAN_NOON_CNT) } },
                widgetType = widgetType,
            )
        },
        // «До 17»
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_detail_table_before_17),
                order = currentSort.toSortOrder(BakeryOrderFieldUi.SALES_PLAN_EVENING_CNT),
                onSortClick = remember(onSort) { { onSort(BakeryOrderFieldUi.SALES_PLAN_EVENING_CNT) } },
                widgetType = widgetType,
            )
        },
        // «На день»
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_detail_table_for_day),
                order = currentSort.toSortOrder(BakeryOrderFieldUi.SALES_PLAN_TOTAL_CNT),
                onSortClick = remember(onSort) { { onSort(BakeryOrderFieldUi.SALES_PLAN_TOTAL_CNT) } },
                widgetType = widgetType,
            )
        },
        // Остальные колонки — без подписи.
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = "",
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = "",
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = "",
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = "",
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            LazyTableHeaderCell(
                title = "",
                widgetType = widgetType,
            )
        },
    )

    // The outer list holds header rows, and here it always has exactly one row of ten cells.
    // Adding a column means adding a cellContent to headerRow, not another element here.
    return listOf(headerRow)
}
