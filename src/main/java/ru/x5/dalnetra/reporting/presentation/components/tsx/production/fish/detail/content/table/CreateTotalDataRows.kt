/*
 * Turns a list of category UI models into table rows for a lazy data table, one row per item. Each
 * row is a fixed list of seven cell-content entries. Each entry wraps a composable lambda that the
 * table calls with the cell's vertical and horizontal indices. Every cell renders a
 * LazyDataTableCell whose LocatorItem combines those indices with the widget type, so each cell in
 * the grid gets its own locator for automated testing. Cell text comes from item fields converted
 * with toUi, except for the first and last columns.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_total_kg
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailCategoryUI

/**
 * Returns an empty list when items is empty, otherwise exactly one row per item, in input order.
 * Callers that omit widgetType get locators tagged with WidgetType.FISH_TSX; passing another type
 * changes only the locators, not the cell text. The column order here must match the column layout
 * of whatever table consumes these rows, since cells are positioned by list index alone.
 */
fun createTotalDataRows(
    items: List<FishTSXDetailCategoryUI>,
    widgetType: WidgetType = WidgetType.FISH_TSX
): List<List<CellContentInfo>> {
    // Column order in each row: the fish_detail_table_total_kg label, pluNm, morning, noon and
    // evening sales plan counts, total sales plan count, then a cell with an empty string. Indices
    // are not fixed when the row is built. They arrive when the table invokes each lambda, so a
    // row shown third yields locators with verticalIndex 2.
    return items.map { item ->
        listOf(
            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = stringResource(Res.string.fish_detail_table_total_kg),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }),
            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item?.pluNm.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }),

            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanMorningCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }),
            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanNoonCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }),
            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanEveningCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }),
            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanTotalCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }),
            cellContent(content = { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            })
        )
    }
}
