/*
 * Maps each item to one table row: metric name, full name, plan value, then one cell per week, so
 * a row has 3 + weeks.size cells and an item with no weeks yields only three. Each cell is a
 * cellContent lambda that receives its vertical and horizontal index when the grid draws it, and
 * builds a LocatorItem from those indices and widgetType. The column widths in
 * cashierSpeedDetailTableSection are picked by position (0 and 1 narrow, 2 from its header, the
 * rest week width), so this cell order must stay in step with them.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_column_count_bills
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_column_count_bills_copy
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.dash_sign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailItemUI

/**
 * Преобразует данные полученные с бэка в контент таблицы
 * @param items строки таблицы
 * @param widgetType тип чарта
 */
fun createDataRows(
    items: List<CashierSpeedDetailItemUI>,
    widgetType: WidgetType = WidgetType.CASHIER_SPEED_TS5
): List<List<CellContentInfo>> = items.map { item ->
    buildList {
        // Metric name column; up to three lines, so long names wrap instead of being cut at one
        // line.
        add(cellContent { vIndex: Int, hIndex: Int ->
            LazyDataTableCell(
                leftValue = item.metricName,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = hIndex,
                    verticalIndex = vIndex,
                ),
                maxLines = 3
            )
        })
        add(cellContent { vIndex: Int, hIndex: Int ->
            LazyDataTableCell(
                leftValue = item.fio,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = hIndex,
                    verticalIndex = vIndex,
                ),
                maxLines = 3
            )
        })
        // Plan column; unlike the first two cells it sets no maxLines.
        add(cellContent { vIndex: Int, hIndex: Int ->
            LazyDataTableCell(
                leftValue = with(item) {
                    // stringResource is called inside the cell lambda, so the comparison uses the
                    // current localized text; matching either of the two bill-count strings hides
                    // the plan.
                    if (metricName == stringResource(Res.string.cashier_speed_detail_column_count_bills) ||
                        metricName == stringResource(Res.string.cashier_speed_detail_column_count_bills_copy)
                    ) {
                        // A bill-count metric shows the dash resource instead of metricPlanValue.
                        stringResource(Res.string.dash_sign)
                    } else {
                        metricPlanValue
                    }
                },
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = hIndex,
                    verticalIndex = vIndex,
                ),
            )
        })
        // Week cells keep the order of item.weeks; the text uses errorContainer whenever target
        // differs from "н/д", and onSurface only when it equals it.
        addAll(
            item.weeks.map { week ->
                cellContent { vIndex: Int, hIndex: Int ->
                    LazyDataTableCell(
                        leftValue = week.value,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = hIndex,
                            verticalIndex = vIndex,
                        ),
                        leftColor = if (week.target != "н/д") HaloTheme.colors.errorContainer else HaloTheme.colors.onSurface,
                    )
                }
            }
        )
    }
}
