/*
 * Builds the totals rows for the poultry detail table, one row for each entry in the given list,
 * each with seven cells in a fixed column order: the row label, the item's pluNm, the morning,
 * noon, evening and total sales-plan counts, and a last cell with no text. The cells are not built
 * here but deferred: each is a cellContent lambda that the table calls with the cell's vertical
 * and horizontal index. The locator for automated tests is therefore made from the position the
 * table assigns, not from a counter kept in this code.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailRowUI

/**
 * items may hold nulls, and a null item still yields a full seven-cell row: every field read goes
 * through item?. and the nullable value is passed to toUi, while the label cell and the last cell
 * do not depend on the item at all. The same totalText and widgetType go into every row, so a list
 * of three items gives three rows with the same label.
 */
internal fun createTotalDataRows(
    items: List<PoultryDetailRowUI?>,
    totalText: String,
    widgetType: WidgetType = WidgetType.POULTRY_TSX
): List<List<CellContentInfo>> {
    // map keeps order and size, so row k of the result comes from items[k], and an empty list
    // gives an empty result.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    totalText,
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.pluNm.toUi(),
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.salesPlanMorningCnt.toUi(),
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->

                LazyDataTableCell(
                    item?.salesPlanNoonCnt.toUi(),
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->

                LazyDataTableCell(
                    item?.salesPlanEveningCnt.toUi(),
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    item?.salesPlanTotalCnt.toUi(),
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    "",
                    LocatorItem(
                        widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
        )
    }
}
