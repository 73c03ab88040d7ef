/*
 * Flattens promo categories into table rows of three cells each: an expandable name cell, a sales
 * count and a sales sum. After a category row it inserts the rows built by createExpandedRows when
 * that category has an entry in the expansion map, so children sit directly under their parent.
 * Each cell's test locator is made from the widget type and the cell's column and row indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content.table

import androidx.compose.runtime.remember
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.ExpandableFirstCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.ExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoCategoryUi

/**
 * Output order follows items: for input [A, B] with only B expanded, the result is [A row, B row,
 * then B's expanded rows].
 */
internal fun createDataRows(
    items: List<PromoCategoryUi>,
    expandedRows: Map<String, ExpandedRowState>,
    onToggleRow: (String) -> Unit,
    widgetType: WidgetType = WidgetType.PROMO_TS5
): List<List<CellContentInfo>> = buildList {
    // The category's employeeId is the key for both the expansion lookup and the toggle callback.
    items.forEach { categoryUi ->
        //добавляем главную строку
        val categoryId = categoryUi.employeeId

        val categoryRow = listOf(
            cellContent { yIndex, xIndex ->
                val cellText = categoryUi.employeeName
                val itemId = categoryId
                // Expansion is decided by key presence alone; the ExpandedRowState value is used
                // only to build the child rows.
                val isExpanded = expandedRows.containsKey(itemId)
                // Keyed on the callback and the id, remember reuses the same click lambda across
                // recompositions until either of them changes.
                val onClick = remember(onToggleRow, itemId) { { onToggleRow(itemId) } }

                ExpandableFirstCell(
                    title = cellText,
                    isExpanded = isExpanded,
                    onClick = onClick,
                    locator = LocatorItem(widgetType, xIndex, yIndex)
                )
            },
            cellContent { yIndex, xIndex ->
                LazyDataTableCell(
                    leftValue = categoryUi.numSales,
                    locator = LocatorItem(widgetType, xIndex, yIndex)
                )
            },
            cellContent { yIndex, xIndex ->
                LazyDataTableCell(
                    leftValue = categoryUi.sumSales,
                    locator = LocatorItem(widgetType, xIndex, yIndex)
                )
            }
        )
        // The parent row is added before its children so they appear directly beneath it.
        add(categoryRow)

        //проверяем, развернута ли текущая строка
        expandedRows[categoryId]?.let { expansion ->
            //получаем расширенные строки и добавляем их после текущей
            addAll(createExpandedRows(expansion))
        }
    }
}
