/*
 * Turns a list of category items into a grid of cell descriptions for a data table, with one inner
 * list per item and nine cells in a fixed column order. Each cell is wrapped by cellContent around
 * a lambda that takes vertical and horizontal indices and builds a LazyDataTableCell. That cell
 * shows one field of the row and carries a LocatorItem tagged with the widget type and both
 * indices. The indices are not computed here but passed in by whoever invokes each lambda, so this
 * function fixes only the content and order of the cells.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailCategoryUI

/**
 * The result has exactly items.size inner lists, each with nine cells, and an empty items list
 * gives an empty result. widgetType defaults to CAFE_PRODUCTION_TSX. Passing another value changes
 * only the widget tag inside every locator, never the displayed values.
 */
internal fun createDataRows(
    items: List<CafeProductionDetailCategoryUI>,
    widgetType: WidgetType = WidgetType.CAFE_PRODUCTION_TSX
): List<List<CellContentInfo>> = buildList {
    // Rows keep the order of items, and duplicate items produce duplicate rows because nothing is
    // filtered or merged.
    items.forEach { row ->
        add(buildList {
            // This is the first column and the only cell that sets maxLines, capping pluNm at
            // three lines. The other eight cells use whatever default LazyDataTableCell has.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.pluNm,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        ),
                        maxLines = 3
                    )
                }
            )

            // This is the second column and shows pluGp as given, with no formatting applied here.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.pluGp,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            // This is the third column and shows rawPluId unchanged.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.rawPluId,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            // This is the fourth column and shows uom next to the plan counts that follow.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.uom,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            // The fifth to eighth columns hold salesPlanMorningCnt, salesPlanNoonCnt,
            // salesPlanEveningCnt and salesPlanTotalCnt in that order. The total is read straight
            // from the row, not summed from the three cells before it.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.salesPlanMorningCnt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.salesPlanNoonCnt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.salesPlanEveningCnt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.salesPlanTotalCnt,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )

            // This is the ninth and last column. Inserting or reordering add calls moves every
            // later cell to a different position in the inner list, so anything that depends on
            // column positions must change with it.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = row.assortmentType,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = horizontalIndex,
                            verticalIndex = verticalIndex
                        )
                    )
                }
            )
        })
    }
}
