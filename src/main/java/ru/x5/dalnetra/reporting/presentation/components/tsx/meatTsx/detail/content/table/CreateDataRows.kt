/*
 * Turns a list of row models into a grid of cell descriptors for a data table, one inner list per
 * model. Each cell is a deferred lambda wrapped by cellContent, so the row and column indices are
 * not fixed here but are passed in whenever the lambda is invoked. Every cell gets a LocatorItem
 * built from the widget type and those indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailRowUI

/**
 * The output keeps the input order, and an empty items list yields an empty grid. For example, two
 * items give two rows of seven cells each, fourteen lambdas in all. The widgetType default applies
 * unless the caller passes another type, and the same type goes into every locator.
 */
fun createDataRows(
    items: List<MeatDetailRowUI>,
    widgetType: WidgetType = WidgetType.MEAT_TSX
): List<List<CellContentInfo>> {
    // Columns come in a fixed order: pluNm, pluGp, the morning, noon, evening and total plan
    // counts, then assortmentType. Only the first and last cells set maxLines = 3, while the rest
    // use the LazyDataTableCell default. Each lambda takes verticalIndex before horizontalIndex
    // but hands them to LocatorItem as horizontalIndex, then verticalIndex.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluNm,
                    maxLines = 3,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluGp,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanMorningCnt,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanNoonCnt,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanEveningCnt,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanTotalCnt,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.assortmentType,
                    maxLines = 3,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            }
        )
    }
}
