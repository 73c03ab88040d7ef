/*
 * Builds the summary rows of the bakery detail table, with one row of cells for each category
 * item, kept in input order. Each row has eleven cells. The first shows the given total label,
 * four in the middle show the item's morning, noon, evening and total sales plan counts, and the
 * rest are blank. Every cell is a cellContent factory rather than a finished cell. The table
 * supplies the cell's grid position when it asks for the cell, and that position, together with
 * the widget type, forms the cell's locator.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailCategoryUI

/**
 * Columns are fixed by list position: 0 is the label, 1 to 3 are blank, 4 is morning, 5 is noon, 6
 * is evening, 7 is total, and 8 to 10 are blank. Adding or removing a cell therefore shifts every
 * later value into another column. An empty items list gives an empty list of rows. Locator
 * indices are not computed here. For example, the noon cell of the second row gets whatever
 * vertical and horizontal index the table passes to its lambda, paired with widgetType, which
 * defaults to BAKERY_TSX.
 */
internal fun createTotalDataRows(
    items: List<BakeryTSXDetailCategoryUI>,
    totalText: String,
    widgetType: WidgetType = WidgetType.BAKERY_TSX
): List<List<CellContentInfo>> =
    items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totalText,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.salesPlanMorningCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.salesPlanNoonCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.salesPlanEveningCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.salesPlanTotalCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
        )
    }
