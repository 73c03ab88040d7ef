/*
 * Maps each detail item to one table row of two lazily built cells: the item name, allowed up to
 * three lines and tinted by its color code, then the item value. Each cell gets its vertical and
 * horizontal index from the table when drawn and turns them into a locator tagged with the widget
 * type. Color codes match case-insensitively: "pale_green" and "violet" give light tints, while
 * null or any other string gives white.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table

import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailItemUI

/**
 * Rows keep the item order and each has exactly two cells, name first and value second, matching
 * the two header titles; an empty list gives no rows.
 */
internal fun createDataRows(
  items: List<ApelsinCardTS5DetailItemUI>,
  widgetType: WidgetType = WidgetType.APELSIN_TS5,
): List<List<CellContentInfo>> {
  return items.map {
    listOf(
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = it.name,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
          maxLines = 3,
          bgColor = it.color.toApelsinBackgroundCellColor(),
        )
      },
      cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
          leftValue = it.value,
          locator = LocatorItem(
            widgetType = widgetType,
            horizontalIndex = horizontalIndex,
            verticalIndex = verticalIndex,
          ),
        )
      },
    )
  }
}

// todo вынести в хелпер, если такой функционал будет реализовываться также для других фичей
internal fun String?.toApelsinBackgroundCellColor() = when (this?.lowercase()) {
  "pale_green" -> Color(0xFFF5FCF0)
  "violet" -> Color(0xFFF8F4FF)
  else -> Color(0xFFFFFFFF)
}
