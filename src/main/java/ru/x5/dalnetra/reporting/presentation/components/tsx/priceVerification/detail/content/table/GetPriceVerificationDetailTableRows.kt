/*
 * Turns the detail table model into rows for a lazy data table: each item becomes one row of six
 * cells in a fixed order (group name, percent completion, PLU fact, total, wrong, share wrong).
 * Each cell is built through cellContent, so its locator is made from the row and column indices
 * the table supplies, tagged with the given widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailTableUI

/**
 * widgetType defaults to the TSX price verification widget and only affects the locators, not the
 * shown values.
 */
fun getPriceVerificationDetailTableRows(
    data: PriceVerificationDetailTableUI,
    widgetType: WidgetType = WidgetType.PRICE_VERIFICATION_TSX
): List<List<CellContentInfo>> {
    // A null item list yields an empty row list rather than failing, and row order follows item
    // order.
    return data.items.orEmpty().map {
        listOf(
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = it.groupName,
                    locator = LocatorItem(
                        widgetType,
                        hIndex,
                        vIndex
                    ),
                    maxLines = 3,
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = it.percentCompletion,
                    locator = LocatorItem(
                        widgetType,
                        hIndex,
                        vIndex
                    )
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = it.pluFact,
                    locator = LocatorItem(
                        widgetType,
                        hIndex,
                        vIndex
                    )
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = it.total,
                    locator = LocatorItem(
                        widgetType,
                        hIndex,
                        vIndex
                    )
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = it.wrong,
                    locator = LocatorItem(
                        widgetType,
                        hIndex,
                        vIndex
                    )
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = it.shareWrong,
                    locator = LocatorItem(
                        widgetType,
                        hIndex,
                        vIndex
                    )
                )
            }
        )
    }
}
