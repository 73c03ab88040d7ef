/*
 * Produces the placeholder table body shown when there is no data: an outer list holding exactly
 * one row of tableSize cells, each built through cellContent and tagged with a LocatorItem for the
 * given widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Builds a single row of "н/д" placeholder cells, one per table column.
 */
fun emptyStateRow(
    tableSize: Int,
    widgetType: WidgetType,
): List<List<CellContentInfo>> = listOf(
    List(tableSize) {
        // The cell builder gets its row and column indices later and passes them to LocatorItem
        // column first. A tableSize of zero gives one row with no cells, and a negative one
        // throws.
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                "н/д",
                LocatorItem(widgetType, horizontalIndex, verticalIndex),
                bgColor = HaloTheme.colors.surfaceContainerLow,
            )
        }
    }
)
