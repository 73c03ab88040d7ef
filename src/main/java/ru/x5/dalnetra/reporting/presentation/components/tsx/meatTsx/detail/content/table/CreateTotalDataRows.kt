/*
 * Builds the cell rows for the totals part of the meat detail table. Every input item becomes one
 * row of seven cells, each wrapped by cellContent as a lambda that receives vI and hI and produces
 * a LazyDataTableCell tagged with a LocatorItem for the widget type. The first cell always shows
 * the caller's label, the middle five show the item's values, and the last is blank.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailRowUI

/**
 * items may contain nulls; a null item still yields a full row, with item?. passing null to toUi()
 * for every value cell. The row count therefore always equals items.size, and an empty list gives
 * an empty result. widgetType defaults to MEAT_TSX and is used only in the locators.
 */
fun createTotalDataRows(
    items: List<MeatDetailRowUI?>,
    totalText: String,
    widgetType: WidgetType = WidgetType.MEAT_TSX
): List<List<CellContentInfo>> {
    // Every cell passes its lambda arguments to LocatorItem as hI then vI, the reverse of the
    // order in which the lambda receives them. Keep that order when adding cells so new locators
    // match the existing ones.
    return items.map { item ->
        listOf(
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = totalText,
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = item?.pluNm.toUi(),
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanMorningCnt.toUi(),
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanNoonCnt.toUi(),
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanEveningCnt.toUi(),
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanTotalCnt.toUi(),
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
            cellContent { vI, hI ->
                LazyDataTableCell(
                    leftValue = "",
                    locator = LocatorItem(widgetType, hI, vI),
                )
            },
        )
    }
}
