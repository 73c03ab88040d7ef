/*
 * Builds the header cells of a sortable poultry detail table as a list of rows, where each cell is
 * a composable content lambda that ignores both of its parameters. Every sortable header reads its
 * arrow state from currentSort through toSortOrder and reports clicks by passing its own
 * PoultryOrderFieldUI value to onSort. The caller owns the sort state: currentSort is captured
 * when this function runs, so a changed sort shows only after createHeaders is called again. The
 * same widgetType, POULTRY_TSX by default, is passed to every header cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_assortment_type
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_plu_nm
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_sales_evening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_sales_morning
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_sales_noon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_table_sales_total
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultrySortUI

/**
 * Builds the two header rows of the poultry detail table.
 * Cells of the first row without a bottom border continue into the empty
 * cells of the second row without a top border.
 */
internal fun createHeaders(
    currentSort: PoultrySortUI?,
    onSort: (PoultryOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.POULTRY_TSX
): List<List<CellContentInfo>> {
    // The first row holds four cells and the second holds seven: three blank TableHeaderCell cells
    // (the first two and the last) and four sales cells. Seven cells are sortable: PLU_NM, PLU_GP,
    // ASSORTMENT_TYPE and the morning, noon, evening and total sales counts. The plan cell has no
    // order or click handler and is the only cell given mergeCells = 3. Titles come from
    // stringResource inside the lambdas, so they are looked up when each cell is composed, not
    // when this list is built.
    return listOf(
        listOf(
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_plu_nm),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.PLU_NM),
                    onSortClick = { onSort(PoultryOrderFieldUI.PLU_NM) },
                    widgetType = widgetType
                )
            },
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_plu_gp),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.PLU_GP),
                    onSortClick = { onSort(PoultryOrderFieldUI.PLU_GP) },
                    widgetType = widgetType
                )
            },
            cellContent(mergeCells = 3) { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.poultry_tsx_detail_table_plan),
                    widgetType = widgetType
                )
            },
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_assortment_type),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.ASSORTMENT_TYPE),
                    onSortClick = { onSort(PoultryOrderFieldUI.ASSORTMENT_TYPE) },
                    widgetType = widgetType
                )
            }
        ),
        listOf(
            cellContent(topBorder = false) { _, _ ->
                TableHeaderCell("", widgetType = widgetType)
            },
            cellContent(topBorder = false) { _, _ ->
                TableHeaderCell("", widgetType = widgetType)
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_sales_morning),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.SALES_PLAN_MORNING_CNT),
                    onSortClick = { onSort(PoultryOrderFieldUI.SALES_PLAN_MORNING_CNT) },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_sales_noon),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.SALES_PLAN_NOON_CNT),
                    onSortClick = { onSort(PoultryOrderFieldUI.SALES_PLAN_NOON_CNT) },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_sales_evening),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.SALES_PLAN_EVENING_CNT),
                    onSortClick = { onSort(PoultryOrderFieldUI.SALES_PLAN_EVENING_CNT) },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.poultry_tsx_detail_table_sales_total),
                    order = currentSort.toSortOrder(PoultryOrderFieldUI.SALES_PLAN_TOTAL_CNT),
                    onSortClick = { onSort(PoultryOrderFieldUI.SALES_PLAN_TOTAL_CNT) },
                    widgetType = widgetType
                )
            },
            cellContent(topBorder = false) { _, _ ->
                TableHeaderCell("", widgetType = widgetType)
            }
        )
    )
}
