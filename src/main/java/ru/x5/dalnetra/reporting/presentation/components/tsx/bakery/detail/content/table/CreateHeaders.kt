/*
 * Builds the two header rows of the bakery detail table as lists of cell descriptors, leaving
 * layout and rendering to the table that consumes them. Sortable cells take their arrow state from
 * the caller's current sort and report clicks through a single callback, keyed by each cell's own
 * field. No sort state is kept here: the caller changes the sort in response to a click and must
 * call the builder again with the new value so the indicators follow.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_assortment_type
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_baking_program_code
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_plu_nm
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_plu_on_baking_sheet
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_raw_plu_id
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_sales_evening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_sales_morning
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_sales_noon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_sales_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_table_uom
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXSortUI

/**
 * Returns the outer list in row order: the top header row first, then the sub-header row. Titles
 * come from stringResource, which is composable, so they are resolved inside each cellContent
 * block when the cell is composed, not when this non-composable function runs. The same
 * widgetType, BAKERY_TSX by default, is passed to every cell so they all share one widget style.
 */
internal fun createHeaders(
    currentSort: BakeryTSXSortUI?,
    onSort: (BakeryTSXOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.BAKERY_TSX
): List<List<CellContentInfo>> = listOf(
    // Header row
    listOf(
        cellContent {
            // Each sortable cell follows the same pattern: toSortOrder is called on the nullable
            // currentSort with this cell's field, so it also receives null when no sort is active.
            // The click lambda captures only the field constant, so a click on this column always
            // calls onSort with PLU_NM, whatever the current sort is.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_plu_nm),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.PLU_NM),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.PLU_NM) }
            )
        },
        cellContent {
            // Same sortable pattern, keyed to PLU_GP for both the displayed order and the value
            // passed to onSort.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_plu_gp),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.PLU_GP),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.PLU_GP) }
            )
        },
        cellContent {
            // Uses RAW_PLU_ID both to look up its order and in its click callback, so those two
            // references must be changed together.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_raw_plu_id),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.RAW_PLU_ID),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.RAW_PLU_ID) }
            )
        },
        cellContent {
            // Fourth and last single column before the plan group. The sub-header row keeps four
            // placeholder cells at the matching positions.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_uom),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.UOM),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.UOM) }
            )
        },
        cellContent(mergeCells = 3) {
            // This is the only top-row cell given mergeCells = 3, and the only sortable-looking
            // header that passes no order and no onSortClick, so its title never shows a sort
            // state and cannot be clicked to sort. In the sub-header row, the sales cells take
            // positions five through eight.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_plan),
                widgetType = widgetType
            )
        },
        cellContent {
            // Sortable again after the plan group, keyed to ASSORTMENT_TYPE.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_assortment_type),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.ASSORTMENT_TYPE),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.ASSORTMENT_TYPE) }
            )
        },
        cellContent {
            // Uses the BAKING_PROGRAM_CODE field for both its sort indicator and its click
            // callback.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_baking_program_code),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.BAKING_PROGRAM_CODE),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.BAKING_PROGRAM_CODE) }
            )
        },
        cellContent {
            // Last top-row cell. The sub-header row ends with three placeholder cells, one for
            // each of these trailing columns.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_plu_on_baking_sheet),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.PLU_ON_BAKING_SHEET),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.PLU_ON_BAKING_SHEET) }
            )
        }
    ),
    // Sub-header row
    listOf(
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent {
            // First real cell of the sub-header row, placed after the four placeholders. The
            // placeholders are plain TableHeaderCell with topBorder = false and no sort wiring,
            // while these sales cells keep the default border and are sortable through the same
            // callback as the top row.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_sales_morning),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.SALES_MORNING),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.SALES_MORNING) }
            )
        },
        cellContent {
            // Midday sales, keyed to SALES_NOON for both its order and its click callback.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_sales_noon),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.SALES_NOON),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.SALES_NOON) }
            )
        },
        cellContent {
            // Evening sales, wired the same way as the morning and midday cells.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_sales_evening),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.SALES_EVENING),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.SALES_EVENING) }
            )
        },
        cellContent {
            // The total column is sortable on its own field, SALES_TOTAL, separate from the three
            // time-of-day fields. It is followed by the three border-less placeholders that fill
            // the sub-header row under the trailing top-row columns.
            LazyTableHeaderCell(
                title = stringResource(Res.string.bakery_tsx_detail_table_sales_total),
                order = currentSort.toSortOrder(BakeryTSXOrderFieldUI.SALES_TOTAL),
                widgetType = widgetType,
                onSortClick = { onSort(BakeryTSXOrderFieldUI.SALES_TOTAL) }
            )
        },
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) },
        cellContent(topBorder = false) { TableHeaderCell(title = "", widgetType = widgetType) }
    )
)
