/*
 * Builds the two header rows of a cooking detail table as lists of cell descriptors, but composes
 * nothing itself. Each cell wraps a composable lambda, so the string lookup, the sort-order
 * mapping and the remember calls run later, when the table composes that cell. Sortable headers
 * read the shared currentSort to pick their order and send their own field through onSort. The
 * caller then updates the sort and calls this again. The first row holds the item columns and an
 * unsortable plan header, and the second row holds blank fillers and four sales period headers.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_assistant_flag
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_evening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_morning
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_plu_materials
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_table_uom
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXSortUI

/**
 * The result holds rows on the outside and cells on the inside, each in display order: six cells
 * in the first row and nine in the second. currentSort may be null. Each sortable cell asks
 * toSortOrder for the order of its own field, so one currentSort value drives every header.
 * widgetType defaults to COOKING_TSX and is passed unchanged to every cell.
 */
fun createHeaders(
    currentSort: CookingTSXSortUI?,
    onSort: (CookingTSXOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.COOKING_TSX,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(bottomBorder = false) {
            // remember keyed on onSort keeps the same click lambda across recompositions and
            // builds a new one only when the caller passes a different onSort. Every sortable
            // header below repeats this pattern.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_name),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.PLU_NM),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.PLU_NM) } },
                widgetType = widgetType
            )
        },
        cellContent(bottomBorder = false) {
            // Clicking this header sends PLU_GP to onSort, and the same field is used to look up
            // its current order.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_plu_gp),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.PLU_GP),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.PLU_GP) } },
                widgetType = widgetType
            )
        },
        cellContent(bottomBorder = false) {
            // The materials header sorts by RAW_PLU_ID.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_plu_materials),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.RAW_PLU_ID),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.RAW_PLU_ID) } },
                widgetType = widgetType
            )
        },
        cellContent(bottomBorder = false) {
            // This cell and the three before it pass bottomBorder = false, which pairs with
            // topBorder = false on the four blank cells that open the second row.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_uom),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.UOM),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.UOM) } },
                widgetType = widgetType
            )
        },
        cellContent(mergeCells = 3) {
            // The plan header has no order and no onSortClick, so it is a label only. mergeCells =
            // 3 is the only merge in either row.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_plan),
                widgetType = widgetType
            )
        },
        cellContent(bottomBorder = false) {
            // The assistant flag header sorts by ASSORTMENT_TYPE. It is the last cell of the first
            // row and also passes bottomBorder = false.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_assistant_flag),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.ASSORTMENT_TYPE),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.ASSORTMENT_TYPE) } },
                widgetType = widgetType
            )
        }
    ), listOf(
        cellContent(topBorder = false) {
            // First of four blank fillers. It uses TableHeaderCell with an empty title rather than
            // the lazy variant, so it takes no sort state and no click.
            TableHeaderCell("", widgetType = widgetType)
        },
        cellContent(topBorder = false) {
            // Second blank filler, with the same topBorder = false setting.
            TableHeaderCell("", widgetType = widgetType)
        },
        cellContent(topBorder = false) {
            // Third blank filler.
            TableHeaderCell("", widgetType = widgetType)
        },
        cellContent(topBorder = false) {
            // Fourth blank filler, and the last before the sales period headers.
            TableHeaderCell("", widgetType = widgetType)
        },
        cellContent {
            // The second-row sales headers use the cellContent defaults, with no border or merge
            // arguments. The morning header sorts by SALES_MORNING.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_morning),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.SALES_MORNING),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.SALES_MORNING) } },
                widgetType = widgetType
            )
        },
        cellContent {
            // The day label maps to SALES_NOON.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_day),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.SALES_NOON),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.SALES_NOON) } },
                widgetType = widgetType
            )
        },
        cellContent {
            // The evening header sorts by SALES_EVENING.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_evening),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.SALES_EVENING),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.SALES_EVENING) } },
                widgetType = widgetType
            )
        },
        cellContent {
            // The total header sorts by SALES_TOTAL and is the last sortable cell in the second
            // row.
            LazyTableHeaderCell(
                title = stringResource(Res.string.cooking_detail_table_total),
                order = currentSort.toSortOrder(CookingTSXOrderFieldUI.SALES_TOTAL),
                onSortClick = remember(onSort) { { onSort(CookingTSXOrderFieldUI.SALES_TOTAL) } },
                widgetType = widgetType
            )
        },
        cellContent(topBorder = false) {
            // Final blank filler, with topBorder = false like the other blanks, which lines it up
            // with the bottomBorder = false on the assistant flag header.
            TableHeaderCell("", widgetType = widgetType)
        },
    )
)
