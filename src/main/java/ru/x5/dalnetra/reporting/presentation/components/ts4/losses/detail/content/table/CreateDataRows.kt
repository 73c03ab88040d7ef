/*
 * Turns a list of LossesTSHDCategoryUi into rows for the lazy data table, one row per item with
 * five cells each. Each cell is a cellContent factory that is given its vertical and horizontal
 * indices only when invoked. It then builds a LazyDataTableCell showing one item field, with a
 * LocatorItem keyed by widgetType and those indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDCategoryUi

/**
 * Cells appear in this order: name, losses, writeOffRatio, writeOff, inventories. Only the name
 * cell sets maxLines = 2, and the others keep LazyDataTableCell's default. For example, two items
 * give 2 rows of 5 factories, 10 cells in all, and an empty list gives no rows. Passing a
 * widgetType other than LOSSES_TSHD changes only the locators, not the shown values.
 */
fun createDataRows(
  items: List<LossesTSHDCategoryUi>,
  widgetType: WidgetType = WidgetType.LOSSES_TSHD,
): List<List<CellContentInfo>> =
  items.map { item ->
    listOf(
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = item.name,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
          maxLines = 2,
        )
      },
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = item.losses,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
        )
      },
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = item.writeOffRatio,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
        )
      },
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = item.writeOff,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
        )
      },
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = item.inventories,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
        )
      },
    )
  }
