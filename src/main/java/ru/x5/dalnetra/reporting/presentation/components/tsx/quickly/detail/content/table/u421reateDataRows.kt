/*
 * Turns category items into rows for a data table: each item becomes one row of seven cell-content
 * lambdas, and each lambda draws a DataTableCell with the item's value as text and a locator made
 * from the widget type and the cell's indices. Any missing value is shown as the localized
 * unknown-value text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.table

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.analytics.common.toMinutesSecondsString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyCategoryUi

/**
 * The function must be composable because it reads a string resource during composition;
 * widgetType only feeds the cell locators and defaults to QUICKLY_TSX.
 */
@Composable
fun createDataRows(
    items: List<QuicklyCategoryUi>,
    widgetType: WidgetType = WidgetType.QUICKLY_TSX,
): List<List<CellContentInfo>> {
    // Read once, before mapping, and captured by every cell lambda, so every null field in every
    // row shows the same placeholder.
    val noData = stringResource(Res.string.unknown_value)
    // One row per item, in list order; an empty list yields an empty list of rows.
    return items.map { item ->
        val widgetType = widgetType
        // Columns are fixed in this order: order id, creation date, rto, picking quality, picking
        // speed, status, collector. The two numeric fields go through formatWithComma, while
        // pickingSpeed goes through toMinutesSecondsString. Each lambda receives verticalIndex
        // then horizontalIndex, but LocatorItem is given horizontalIndex before verticalIndex.
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.orderId ?: noData,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.creationDate ?: noData,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.rto.let { "${it?.formatWithComma() ?: noData}" },
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.pickingQuality.let { "${it?.formatWithComma() ?: noData}" },
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.pickingSpeed?.toMinutesSecondsString() ?: noData,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.statusName ?: noData,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.collector ?: noData,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
        )
    }
}
