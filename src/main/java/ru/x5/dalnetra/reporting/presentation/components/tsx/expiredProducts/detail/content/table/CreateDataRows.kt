/*
 * Turns expired product items into rows for the lazy data table. Each value becomes a cell whose
 * locator is built from the widget type and the row and column indices passed into the cellContent
 * lambda. The column position in the value list, not those indices, decides wrapping. The name
 * column may take up to three lines and every other column stays on one line. An empty item list
 * gives no rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsCategoryUi

/**
 * One row per product, its cells in the column order of createHeaders: PLU, UI3, name, stock,
 * losses, supply date, shelf life, days of expired product, losses cost.
 */
fun createDataRows(
    items: List<ExpiredProductsCategoryUi>,
    widgetType: WidgetType = WidgetType.EXPIRED_PRODUCTS_TSX,
): List<List<CellContentInfo>> = items.map { item ->
    listOf(
        item.plu, item.ui3, item.name, item.stock, item.losses, item.supplyDate, item.shelfLife,
        item.daysOfExpiredProduct, item.lossesCost,
    ).mapIndexed { column, value ->
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = value,
                locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                maxLines = if (column == NAME_COLUMN) 3 else 1,
            )
        }
    }
}

/**
 * Index of item.name in the value list above (plu 0, ui3 1, name 2). If that list is reordered,
 * this must follow, or a different column gets three lines while the name is cut to one.
 */
private const val NAME_COLUMN = 2
