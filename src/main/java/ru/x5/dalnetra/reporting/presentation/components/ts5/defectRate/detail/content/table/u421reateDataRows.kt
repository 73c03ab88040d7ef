/*
 * Turns defect-rate detail items into table rows: each item becomes one row of five cells in a
 * fixed order (date, defect rate, cycle time, waiting time, collection time). Each cell is a
 * cellContent lambda that receives its vertical and horizontal index and builds a
 * LazyDataTableCell, tagged with a LocatorItem made from those indices and the widget type. The
 * three time cells show a text field but are coloured from the matching numeric *Value field,
 * compared against the limits below by thresholdColorText (text) and thresholdColor (background).
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.table

import androidx.compose.ui.text.style.TextAlign
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.thresholdColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.thresholdColorText
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateItemTableModelUi

/**
 * Threshold for the cycle-time column; the same number goes to both colour helpers so text and
 * background use one limit.
 */
private const val CYCLE_TIME_LIMIT = 10

/**
 * Threshold for the waiting-time column.
 */
private const val WAITING_TIME_LIMIT = 2

/**
 * Threshold applied to the collection-time column (collectionTimeValue), despite the assembly
 * name.
 */
private const val ASSEMBLY_TIME_LIMIT = 8

/**
 * Rows keep the order of items, and an empty list yields no rows. Cell order inside a row sets
 * column order, so headers must follow the same sequence. Locators are built only when the table
 * calls each lambda with that cell's indices. The widgetType default can be overridden when the
 * same rows feed another widget.
 */
fun createDataRows(
    items: List<DefectRateItemTableModelUi>,
    widgetType: WidgetType = WidgetType.DEFECT_RATE_TS5
): List<List<CellContentInfo>> = items.map { item ->
    listOf(
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.date, locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.defectRate,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.cycleTime,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex
                ),
                leftColor = item.cycleTimeValue.thresholdColorText(CYCLE_TIME_LIMIT),
                bgColor = item.cycleTimeValue.thresholdColor(CYCLE_TIME_LIMIT)
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.waitingTime,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex
                ),
                leftColor = item.waitingTimeValue.thresholdColorText(WAITING_TIME_LIMIT),
                bgColor = item.waitingTimeValue.thresholdColor(WAITING_TIME_LIMIT)
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.collectionTime,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex
                ),
                leftColor = item.collectionTimeValue.thresholdColorText(ASSEMBLY_TIME_LIMIT),
                bgColor = item.collectionTimeValue.thresholdColor(ASSEMBLY_TIME_LIMIT)
            )
        }
    )
}
