/*
 * Builds the table's totals row as four cells in a fixed order: a localized total label, then
 * turnoverVat, traffic and averageCheck from the totals model. Each cell is a cellContent lambda
 * that gets its vertical and horizontal index at render time. Those indices are combined with the
 * widget type into a LocatorItem. A null model gives a null row, so the caller leaves the totals
 * out.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_total
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5TotalsUiModel

/**
 * Cell order must match the header and data columns, because the table section assigns column
 * widths by index.
 */
internal fun createTotalsRow(
    items: RtoDailyTS5TotalsUiModel?,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TS5,
): List<CellContentInfo>? =
    items?.let { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = stringResource(Res.string.rto_daily_ts5_detail_total),
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    leftStyle = HaloTheme.typography.labelLarge,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.turnoverVat,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.traffic,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.averageCheck,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
        )
    }
