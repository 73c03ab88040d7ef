/*
 * Builds the two-row header of the cafe production detail table as a list of rows, each a list of
 * cellContent entries whose lambdas draw the header cells when the table renders them. Sortable
 * cells read their sort indicator from the caller's current sort through toSortOrder. They report
 * clicks by passing their own CafeProductionOrderFieldUI value to onSort, so the sort state stays
 * with the caller and comes back in on the next call. The first-row plan cell is built with
 * mergeCells = 3 and has no sort control, while the morning, noon, evening and total sales cells
 * on the second row do. The same widgetType goes to every cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_assortment_type
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_plu_nm
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_raw_plu_id
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_sales_evening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_sales_morning
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_sales_noon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_sales_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_table_uom
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionSortUI

/**
 * Returns two rows, six entries in the first and nine in the second. The first-row cells other
 * than plan are built with bottomBorder = false, and the blank TableHeaderCell entries before and
 * after the four sales cells are built with topBorder = false. stringResource and remember are
 * called inside the cell lambdas, not here, so this function is not composable itself and only the
 * lambdas need a composition. Each click handler is remembered with onSort as its key, so it keeps
 * one instance across recompositions and is rebuilt only when onSort changes. currentSort may be
 * null, because toSortOrder takes a nullable receiver.
 */
fun createHeaders(
    currentSort: CafeProductionSortUI?,
    onSort: (CafeProductionOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_PRODUCTION_TSX
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            bottomBorder = false,
        ) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_plu_nm),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.PLU_NM),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.PLU_NM) } },
                widgetType = widgetType
            )
        },
        cellContent(
            bottomBorder = false,
        ) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_plu_gp),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.PLU_GP),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.PLU_GP) } },
                widgetType = widgetType
            )
        },
        cellContent(
            bottomBorder = false,
        ) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_raw_plu_id),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.RAW_PLU_ID),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.RAW_PLU_ID) } },
                widgetType = widgetType
            )
        },
        cellContent(
            bottomBorder = false,
        ) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_uom),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.UOM),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.UOM) } },
                widgetType = widgetType
            )
        },
        cellContent(
            mergeCells = 3,
        ) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_plan),
                widgetType = widgetType
            )
        },
        cellContent(
            bottomBorder = false,
        ) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_assortment_type),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.ASSORTMENT_TYPE),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.ASSORTMENT_TYPE) } },
                widgetType = widgetType
            )
        },
    ),
    listOf(
        cellContent(
            topBorder = false,
        ) { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(
            topBorder = false,
        ) { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(
            topBorder = false,
        ) { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(
            topBorder = false,
        ) { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_sales_morning),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.SALES_PLAN_MORNING_CNT),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.SALES_PLAN_MORNING_CNT) } },
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_sales_noon),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.SALES_PLAN_NOON_CNT),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.SALES_PLAN_NOON_CNT) } },
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_sales_evening),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.SALES_PLAN_EVENING_CNT),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.SALES_PLAN_EVENING_CNT) } },
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.cafe_production_tsx_detail_table_sales_total),
                order = currentSort.toSortOrder(CafeProductionOrderFieldUI.SALES_PLAN_TOTAL_CNT),
                onSortClick = remember(onSort) { { onSort(CafeProductionOrderFieldUI.SALES_PLAN_TOTAL_CNT) } },
                widgetType = widgetType
            )
        },
        cellContent(
            topBorder = false,
        ) { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) },
    ),
)
