/*
 * Builds the totals row of a data table as a list of seven cell builders, one per column. Each
 * builder gets its row and column index when it is drawn and combines them with the widget type
 * into a locator for that cell. Three cells show values from the totals model, falling back to a
 * shared placeholder when a value is null. The others hold a bold label or empty text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.table

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.analytics.common.toMinutesSecondsString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_table_orders_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyTotalCategoryUi

/**
 * Must be called from composition because it reads string resources. widgetType only feeds the
 * locators and defaults to QUICKLY_TSX.
 */
@Composable
fun createTotalDataRow(
    totalItems: QuicklyTotalCategoryUi,
    widgetType: WidgetType = WidgetType.QUICKLY_TSX,
): List<CellContentInfo> {
    // Read once here, outside the cell lambdas, and reused by every nullable value cell. For
    // example, a null pickingSpeed shows this placeholder instead of a minutes-seconds string.
    val unknownValue = stringResource(Res.string.unknown_value)

    // Cell order is positional: label, empty, rto, pickingQuality, pickingSpeed, empty, empty.
    // Reordering or removing an entry moves values into other columns and shifts their locator
    // column indexes. Only the label is capped at two lines.
    return listOf<CellContentInfo>(
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = stringResource(Res.string.quickly_table_orders_total),
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
                maxLines = 2,
                isBold = true,
            )
        },
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = "",
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
            )
        },
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = totalItems.rto?.formatWithComma() ?: unknownValue,
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
                isBold = true,
            )
        },
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = totalItems.pickingQuality?.formatWithComma() ?: unknownValue,
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
                isBold = true,
            )
        },
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = totalItems.pickingSpeed?.toMinutesSecondsString() ?: unknownValue,
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
                isBold = true,
            )
        },
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = "",
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
            )
        },
        cellContent { rowIndex, columnIndex ->
            DataTableCell(
                leftValue = "",
                locator = LocatorItem(widgetType, columnIndex, rowIndex),
            )
        },
    )
}
