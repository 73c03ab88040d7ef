/*
 * Turns cooking detail category items into rows of table cell content, one row per item and nine
 * cells per row. Each cell is a cellContent block that receives a vertical and a horizontal index.
 * The block builds a LazyDataTableCell showing one field of the item. It pairs that value with a
 * LocatorItem built from the widget type and those two indices. The position of each block in the
 * row list fixes which column shows which field, so reordering the blocks moves values between
 * columns.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailCategoryUI

/**
 * Takes the items in display order and returns one inner list per item. An empty items list gives
 * an empty result. The widgetType argument is copied unchanged into every cell's locator, so all
 * cells of one table share it. It defaults to COOKING_TSX when the caller passes nothing.
 */
fun createDataRows(
    items: List<CookingTSXDetailCategoryUI>,
    widgetType: WidgetType = WidgetType.COOKING_TSX
): List<List<CellContentInfo>> {
    // Cells follow a fixed order: pluNm, pluGp, rawPluId, uom, the morning, noon, evening and
    // total sales plan counts, then assortmentType. For example, three items give three rows of
    // nine cells each. Only pluNm is capped at 2 lines and rawPluId at 10; every other cell uses
    // LazyDataTableCell's default. The indices are not computed here; they come from whatever
    // invokes each cellContent block.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluNm,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    ),
                    maxLines = 2
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluGp,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.rawPluId,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    ),
                    maxLines = 10
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.uom,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanMorningCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanNoonCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanEveningCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanTotalCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.assortmentType,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            }

        )
    }
}
