/*
 * Builds the header rows for the local inventory detail table, in one variant for completed
 * inventories and one for uncompleted ones. Each builder returns a list holding a single row of
 * header cells, and each cell's content is a composable lambda that draws a sortable header. The
 * lambda reads the current sort to get that column's order and reports taps through onSort with
 * the column's field. Titles are resolved through stringResource only when a cell is composed, not
 * when the list is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.table

import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_table_date_li
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_table_losses_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_table_plu_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_table_ui3
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventorySortUi

/**
 * Returns one header row with four columns in this order: UI3, PLU count, losses value and date.
 * Only the first column passes an explicit width of 200.dp; the others take whatever width
 * cellContent uses when none is given. Each cell ignores both arguments of its content lambda. It
 * wraps onSort in a zero-argument lambda and keeps it with remember, keyed on onSort, so the
 * header receives the same click instance on every recomposition until a different onSort is
 * passed. currentSort may be null and is passed as is to toSortOrder together with the cell's own
 * field, which gives that column's sort indicator.
 */
fun createCompletedHeaders(
    currentSort: LocalInventorySortUi?,
    onSort: (LocalInventoryOrderFieldUi) -> Unit,
    widgetType: WidgetType,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            width = 200.dp,
            content = { _, _ ->
                val cachedOnSort = remember(onSort) { { onSort(LocalInventoryOrderFieldUi.UI3) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_ui3),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.UI3),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                val cachedOnSort =
                    remember(onSort) { { onSort(LocalInventoryOrderFieldUi.PLU_COUNT) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_plu_count),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.PLU_COUNT),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                val cachedOnSort =
                    remember(onSort) { { onSort(LocalInventoryOrderFieldUi.LOSSES_VALUE) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_losses_value),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.LOSSES_VALUE),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                val cachedOnSort = remember(onSort) { { onSort(LocalInventoryOrderFieldUi.DATE_LI) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_date_li),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.DATE_LI),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        )
    )
)

/**
 * Builds the same kind of single header row as createCompletedHeaders but with three columns: UI3,
 * PLU count and date. The losses value column is left out. The first column again gets 200.dp and
 * the other two get the default width. Each cell remembers its sort click keyed on onSort and
 * takes its order from currentSort for its own field, in the same way as the completed variant.
 * Any change to the shared columns has to be made in both functions, because the cell definitions
 * are written out separately in each.
 */
fun createUncompletedHeaders(
    currentSort: LocalInventorySortUi?,
    onSort: (LocalInventoryOrderFieldUi) -> Unit,
    widgetType: WidgetType,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            width = 200.dp,
            content = { _, _ ->
                val cachedOnSort = remember(onSort) { { onSort(LocalInventoryOrderFieldUi.UI3) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_ui3),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.UI3),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                val cachedOnSort =
                    remember(onSort) { { onSort(LocalInventoryOrderFieldUi.PLU_COUNT) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_plu_count),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.PLU_COUNT),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                val cachedOnSort = remember(onSort) { { onSort(LocalInventoryOrderFieldUi.DATE_LI) } }
                LazyTableHeaderCell(
                    title = stringResource(Res.string.local_inventory_table_date_li),
                    order = currentSort.toSortOrder(LocalInventoryOrderFieldUi.DATE_LI),
                    onSortClick = cachedOnSort,
                    widgetType = widgetType
                )
            }
        )
    )
)
