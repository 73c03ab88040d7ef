/*
 * Turns the monthly losses detail model into table rows, each a list of eight cell builders in a
 * fixed column order. The overall row and the category items are merged into one list and passed
 * through the same mapping, so every row has the same columns. Each builder is a lambda that the
 * data table calls with the cell's vertical and horizontal indices. It returns a LazyDataTableCell
 * whose locator combines those indices with widgetType, so locators follow the cell's position in
 * the table rather than the row's data. Only the name column sets maxLines and boldness, and only
 * the dynamics column sets colors.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailTableUi

// The overall losses row comes first, followed by one row per category.
internal fun getLossesMonthDetailTableRows(
    data: LossesMonthDetailTableUi,
    widgetType: WidgetType = WidgetType.LOSSES_MONTH_TS5,
): List<List<CellContentInfo>> =
    listOf(
        listOf(data.overallLosses),
        data.items,
    )
        .flatten()
        .map {
            // A cell's place in this list is its horizontal position, so adding, removing or
            // reordering an entry shifts every later column and its locator index in all rows at
            // once. The rows contain lambdas rather than built cells, so none of the `it` values
            // are read until the table invokes a builder. The first cell takes isBold from the
            // row, which lets the overall row and the category rows differ in weight through data
            // alone. It wraps the group name to at most three lines.
            listOf(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.productGroupName,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                        maxLines = 3,
                        isBold = it.isBold,
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.lossesRubAmtCw,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.lossesPercentCw,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.lossesDynamicCwPw,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                        leftColor = if (it.isLossesDynamicNegative) HaloTheme.colors.ext.color2High else HaloTheme.colors.ext.color3,
                        rightColor = if (it.isLossesDynamicNegative) {
                            // The single isLossesDynamicNegative flag picks both colors, so
                            // leftColor and rightColor always switch together. A negative row gets
                            // color2High on the left and inverseOnSurface on the right.
                            HaloTheme.colors.inverseOnSurface
                        } else {
                            // Any row whose flag is false, the overall row included, gets
                            // errorContainer on the right, paired with color3 on the left.
                            HaloTheme.colors.errorContainer
                        },
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.lossesRubAmtYt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.lossesPercentYt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.stockScrappingRubAmtYt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                    )
                },
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = it.inventoryLocalRubAmtYt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex,
                        ),
                    )
                },
            )
        }
