/*
 * Turns a list of goods-without-movement category items into rows for a lazy data table, one row
 * per item with eight cells in a fixed column order. Each cell is wrapped by cellContent in a
 * lambda that takes a vertical and a horizontal index. The lambda passes these indices into a
 * LocatorItem tagged with the widget type, so each cell's locator depends on where the table
 * places it, not on the item's data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content.table

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategoryUi

/**
 * Output rows follow input order, and an empty list gives an empty result. Columns are: plu, name
 * (up to 3 lines), ui3 (up to 2 lines), last supply date with the supply count on the right in the
 * theme's color2Highest, last sales date, stock, days without supply and days without move. The
 * widgetType argument only changes the locator tag on every cell, not the cell content. HaloTheme
 * colors are read inside the cell lambda, so the color is taken when the lambda runs, not when the
 * rows are built.
 */
fun createDataRows(
    items: List<GoodsWithoutMovementCategoryUi>,
    widgetType: WidgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
): List<List<CellContentInfo>> =
    items.map { item ->
        listOf(
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.plu,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.name,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                    maxLines = 3,
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.ui3,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                    maxLines = 2,
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.lastSupplyDate,
                    rightValue = item.lastSupplyCount,
                    rightColor = HaloTheme.colors.ext.color2Highest,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.lastSalesDate,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.stock,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.daysWithoutSupply,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                )
            },
            cellContent { vt, hor ->
                LazyDataTableCell(
                    leftValue = item.daysWithoutMove,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hor,
                        verticalIndex = vt,
                    ),
                )
            },
        )
    }
