/*
 * Builds the 2PI TS5 table header as a single row of two cells: product group and losses
 * percentage. Titles are resolved with stringResource inside the cellContent builders, so lookup
 * happens when the cells render rather than when createHeaders runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_losses_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_product_group
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Header cells ignore both indices and carry no locator, only the widget type.
 */
fun createHeaders(widgetType: WidgetType = WidgetType.TWO_PI_TS5): List<List<CellContentInfo>> {
    // The outer list holds header rows. twoPiDetailTableSection reads only the first, so any extra
    // row would not appear there.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.two_pi_ts5_product_group),
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.two_pi_ts5_losses_percent),
                    widgetType = widgetType
                )
            }
        )
    )
}
