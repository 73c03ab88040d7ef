/*
 * Turns service speed detail items into rows of a lazy data table, one row per item with four
 * cells in a fixed order: cashier name, PLU count, formatted service time, and average PLU per
 * hour. Each cell is a lambda that receives its row and column indices when drawn, so every cell
 * builds its locator from the widget type and those coordinates. The first row's name is bold, and
 * the last cell's background depends on a boolean flag on the item.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_hours
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailTableUI

/**
 * Returns one list of cells per item, in input order; an empty list gives no rows.
 */
fun createDataRows(
    items: List<ServiceSpeedDetailTableUI>,
    widgetType: WidgetType = WidgetType.SERVICE_SPEED_TSHD
): List<List<CellContentInfo>> {
    // index is the item's position in the input list and only decides bolding, while yIndex and
    // xIndex come from cellContent at draw time.
    return items.mapIndexed { index, item ->
        listOf(
            cellContent { yIndex, xIndex ->
                LazyDataTableCell(
                    leftValue = item.cashierFullName,
                    locator = LocatorItem(widgetType, xIndex, yIndex),
                    maxLines = 2,
                    isBold = index == 0
                )
            },
            cellContent { yIndex, xIndex ->
                LazyDataTableCell(
                    leftValue = item.pluCnt,
                    locator = LocatorItem(widgetType, xIndex, yIndex)
                )
            },
            cellContent { yIndex, xIndex ->
                LazyDataTableCell(
                    leftValue = stringResource(
                        Res.string.service_speed_detail_hours,
                        item.timeServiceHours,
                        item.timeServiceMinutes
                    ),
                    locator = LocatorItem(widgetType, xIndex, yIndex)
                )
            },
            cellContent { yIndex, xIndex ->
                LazyDataTableCell(
                    item.avgServicePluPerHrCnt.toUi(),
                    locator = LocatorItem(widgetType, xIndex, yIndex),
                    bgColor = if (item.avgServiceBGColor) {
                        // Used when avgServiceBGColor is true.
                        HaloTheme.colors.inverseOnSurface
                    } else {
                        // Used when the flag is false.
                        HaloTheme.colors.errorContainer
                    }
                )
            }
        )
    }
}
