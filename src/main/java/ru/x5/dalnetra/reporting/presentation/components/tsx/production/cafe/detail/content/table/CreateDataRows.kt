package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailCategoryUI

/**
 * Builds one row of nine cells per item, in input order; an empty list gives an empty table. Every
 * cell's locator carries widgetType, so a caller reusing this layout for another widget passes its
 * own type.
 */
internal fun createDataRows(
    items: List<CafeProductionDetailCategoryUI>,
    widgetType: WidgetType = WidgetType.CAFE_PRODUCTION_TSX
): List<List<CellContentInfo>> = buildList {
    // Rows follow items exactly; nothing here sorts, filters or drops duplicates.
    items.forEach { row ->
        add(buildList {
            // The order of these add calls sets each cell's column, so moving one shifts the
            // horizontalIndex its locator receives. Locators take both indices from the lambda
            // arguments instead of counting them here. Only this first cell caps its text at three
            // lines; the rest use the LazyDataTableCell default.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.pluNm,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        ),
                        maxLines = 3
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.pluGp,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.rawPluId,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.uom,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            // The four sales plan cells run morning, noon, evening, then total. The total is shown
            // as given and is not summed from the other three here.
            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.salesPlanMorningCnt,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.salesPlanNoonCnt,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.salesPlanEveningCnt,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.salesPlanTotalCnt,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )

            add(
                cellContent { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        text = row.assortmentType,
                        locatorItem = LocatorItem(
                            widgetType = widgetType,
                            columnIndex = horizontalIndex,
                            rowIndex = verticalIndex
                        )
                    )
                }
            )
        })
    }
}
