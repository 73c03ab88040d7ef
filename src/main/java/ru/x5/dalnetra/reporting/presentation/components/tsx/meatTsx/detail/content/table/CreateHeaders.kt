/*
 * Builds the two-row header for the meat detail table as a list of rows, each a list of cell
 * descriptions made by cellContent. Each cell holds a composable lambda that ignores its two
 * arguments and draws a header cell titled from string resources, so text is resolved only when
 * the table composes that cell. Sortable cells get their current order from currentSort and report
 * clicks through onSort with their own MeatOrderFieldUI value. The plan title and the blank cells
 * have no sort order or click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_assortment_type
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_plu_nm
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_sales_evening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_sales_morning
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_sales_noon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_table_sales_total
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatSortUI

/**
 * The function is not composable itself. The stringResource and remember calls run inside the cell
 * lambdas, so the header list can be built outside composition and handed to the table.
 * currentSort may be null, and the null value still goes to toSortOrder for each sortable field.
 * widgetType defaults to MEAT_TSX and is forwarded unchanged to every cell. Each remember(onSort)
 * keeps one click lambda across recompositions and rebuilds it only when a different onSort
 * instance arrives, so the field captured inside it stays fixed per cell.
 */
internal fun createHeaders(
    currentSort: MeatSortUI?,
    onSort: (MeatOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.MEAT_TSX
): List<List<CellContentInfo>> {
    // The first row has four cells. The name and group cells drop their bottom border, and the
    // first two blank cells in the second row drop their top border, so no line is drawn between
    // those stacked pairs. The plan cell is created with mergeCells = 3 and carries no sort. The
    // second row has seven cells: two blanks, the morning, noon, evening and total sales cells,
    // each sorting by its own field, and a final blank. That final blank also drops its top
    // border, matching the assortment-type cell above, which has no bottom border.
    return listOf(
        listOf(
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_plu_nm),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.PLU_NM),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.PLU_NM) } },
                    widgetType = widgetType
                )
            },
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_plu_gp),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.PLU_GP),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.PLU_GP) } },
                    widgetType = widgetType
                )
            },
            cellContent(mergeCells = 3) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_plan),
                    widgetType = widgetType
                )
            },
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_assortment_type),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.ASSORTMENT_TYPE),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.ASSORTMENT_TYPE) } },
                    widgetType = widgetType
                )
            }
        ),
        listOf(
            cellContent(topBorder = false) { _, _ ->
                TableHeaderCell(
                    "",
                    widgetType = widgetType
                )
            },
            cellContent(topBorder = false) { _, _ ->
                TableHeaderCell(
                    "",
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_sales_morning),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.SALES_PLAN_MORNING_CNT),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.SALES_PLAN_MORNING_CNT) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_sales_noon),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.SALES_PLAN_NOON_CNT),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.SALES_PLAN_NOON_CNT) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_sales_evening),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.SALES_PLAN_EVENING_CNT),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.SALES_PLAN_EVENING_CNT) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.meat_tsx_detail_table_sales_total),
                    order = currentSort.toSortOrder(MeatOrderFieldUI.SALES_PLAN_TOTAL_CNT),
                    onSortClick = remember(onSort) { { onSort(MeatOrderFieldUI.SALES_PLAN_TOTAL_CNT) } },
                    widgetType = widgetType
                )
            },
            cellContent(topBorder = false) { _, _ ->
                TableHeaderCell(
                    "",
                    widgetType = widgetType
                )
            }
        ),
    )
}
