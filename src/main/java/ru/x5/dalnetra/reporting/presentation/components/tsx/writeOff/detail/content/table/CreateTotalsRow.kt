/*
 * Builds the totals row of a write-off table as a list of cell contents, or null when no totals
 * are given. The row has seven cells: first a label taken from string resources in the labelLarge
 * style, then the month sum with its percent, the current-month loss norm, the month UI percent,
 * and three sum-and-percent pairs for yesterday, the week and the last week. Each cell is a lambda
 * that the table calls with the cell's row and column indices. It turns those indices into a
 * LocatorItem tagged with the widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_total
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffTotalsUi

/**
 * The widgetType parameter is used only to build the cell locators and defaults to WRITE_OFF_TSX.
 * A caller that shows the same row in another widget can pass its own type so locators stay
 * distinct.
 */
fun createTotalsRow(
    totals: WriteOffTotalsUi?,
    widgetType: WidgetType = WidgetType.WRITE_OFF_TSX,
): List<CellContentInfo>? {
    // The safe-call let makes a null totals value give a null row rather than an empty list.
    // Inside the lambdas, totals is the smart-cast non-null parameter captured by each closure, so
    // its fields are read each time a cell is composed.
    return totals?.let {
        // The order of the entries is the order of the cells in the row. Each lambda receives
        // verticalIndex before horizontalIndex, but LocatorItem takes them as widgetType,
        // horizontalIndex, verticalIndex, so keep that order when adding cells. The lambdas call
        // the composable stringResource, so they can only run inside composition.
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = stringResource(Res.string.write_off_total),
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                    leftStyle = HaloTheme.typography.labelLarge,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totals.monthSum,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                    rightValue = totals.monthPercent,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totals.lossesNormCurMonth,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totals.monthUiPercent,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totals.yesterdaySum,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                    rightValue = totals.yesterdayPercent,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totals.weekSum,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                    rightValue = totals.weekPercent,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = totals.lastWeekSum,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex,
                    ),
                    rightValue = totals.lastWeekPercent,
                )
            },
        )
    }
}
