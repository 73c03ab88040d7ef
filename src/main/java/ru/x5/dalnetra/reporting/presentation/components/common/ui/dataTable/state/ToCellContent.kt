/*
 * Converts table UI states into a grid of CellContentInfo, one inner list per row. The Data and
 * NextPageLoading states map every row through mapRowToContent, which picks a cell composable from
 * each cell's TableCellContent type. The loading states add shimmer placeholder rows whose width
 * comes from the column count of the first header row. No composable runs here: each cell holds a
 * content lambda that the table calls later with the cell's indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.CellWithTwoValues
import ru.x5.dalnetra.reporting.presentation.components.common.ui.ColorizedText
import ru.x5.dalnetra.reporting.presentation.components.common.ui.SignedValueWithTriangle
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.shimmerRow
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableCellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.TableCellMainIndicators

/**
 * Produces the loaded rows followed by exactly one shimmer row, so a state with three rows yields
 * four lists. The shimmer width is null when headers is empty or its first entry has null columns.
 */
fun <ColumnType : UIDetailTableColumn> TableUIState.NextPageLoading<ColumnType>.mapToCellContent(widgetType: WidgetType): List<List<CellContentInfo>> {
    return buildList {
        addAll(content.map { mapRowToContent(it, widgetType) })
        // Trailing placeholder row while the next page is loading
        add(shimmerRow(headers.firstOrNull()?.columns?.size))
    }
}

/**
 * Maps only the loaded rows and adds no placeholders.
 */
fun <ColumnType : UIDetailTableColumn> TableUIState.Data<ColumnType>.mapToCellContent(widgetType: WidgetType): List<List<CellContentInfo>> {
    return content.map { mapRowToContent(it, widgetType) }
}

/**
 * Builds rowCounts identical shimmer rows, 15 by default. When rowCounts is zero or negative, the
 * range 1..rowCounts is empty and the result is an empty list.
 */
fun <ColumnType : UIDetailTableColumn> TableUIState.FullLoading<ColumnType>.mapToCellContent(rowCounts: Int = 15): List<List<CellContentInfo>> {
    return (1..rowCounts).map { shimmerRow(headers.firstOrNull()?.columns?.size) }
}

/**
 * Builds one cell per entry, in the order row.columns.values yields them. Each content lambda gets
 * (i, j), where i is the row index and j the column index, as the SignedPercent branch shows by
 * passing them as verticalIndex and horizontalIndex. The other branches pass them to LocatorItem
 * as (widgetType, j, i), so column comes before row there.
 */
private fun <ColumnType : UIDetailTableColumn> mapRowToContent(
    row: TableRowUIState<ColumnType>,
    widgetType: WidgetType
): List<CellContentInfo> {
    // SignedColorizedTextAndBg renders the same ColorizedText as SignedColorizedText and adds only
    // the background colour. Only Total passes a bold flag, taken from the cell itself.
    return row.columns.values.map { tableCellContent ->
        when (tableCellContent) {
            is TableCellContent.SignedColorizedText -> cellContent(
                content = { i, j ->
                    ColorizedText(
                        value = tableCellContent.value,
                        locator = LocatorItem(widgetType, j, i)
                    )
                }
            )

            is TableCellContent.SignedColorizedTextAndBg -> cellContent(
                bgColor = tableCellContent.bgColor,
                content = { i, j ->
                    ColorizedText(
                        value = tableCellContent.value,
                        locator = LocatorItem(widgetType, j, i)
                    )
                }
            )

            is TableCellContent.SignedPercent -> cellContent(
                content = { i, j ->
                    SignedValueWithTriangle(
                        value = tableCellContent.text,
                        widgetType = widgetType,
                        horizontalIndex = j,
                        verticalIndex = i,
                        modifier = Modifier.padding(start = HaloTheme.spacings.m4),
                    )
                },
            )

            is TableCellContent.Simple -> cellContent(
                content = { i, j ->
                    TableCellMainIndicators(
                        tableCellContent.text,
                        2,
                        locator = LocatorItem(widgetType, j, i)
                    )
                }
            )

            is TableCellContent.ValueWithLfl -> cellContent(content = { i, j ->
                CellWithTwoValues(
                    text = tableCellContent.value,
                    signedValue = tableCellContent.lflValue,
                    arrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    locator = LocatorItem(widgetType, j, i)
                )
            }
            )

            is TableCellContent.Total -> cellContent(
                content = { i, j ->
                    LazyDataTableCell(
                        leftValue = tableCellContent.value,
                        locator = LocatorItem(widgetType, j, i),
                        isBold = tableCellContent.isBold,
                    )
                }
            )
        }
    }
}
