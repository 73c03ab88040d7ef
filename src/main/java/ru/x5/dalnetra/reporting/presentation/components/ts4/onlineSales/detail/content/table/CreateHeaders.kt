/*
 * Builds the table's header as a list holding exactly one row of two header cells: category and
 * value. The first cell is fixed at 250.dp wide, and the second uses cellContent's default width.
 * Titles are resolved with stringResource inside the cell lambdas, so they are looked up when the
 * header cell is composed.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.table

import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_table_category
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_table_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

fun createHeaders(
    widgetType: WidgetType = WidgetType.ONLINE_SALES_TSHD,
): List<List<CellContentInfo>> {
    // Callers such as onlineSalesDetailTableSection take first(), so this outer list must never be
    // empty.
    return listOf(
        listOf(
            cellContent(width = 250.dp) { _, _ ->
                LazyTableHeaderCell(title = stringResource(Res.string.online_sales_detail_table_category),
                    widgetType = widgetType)
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(title = stringResource(Res.string.online_sales_detail_table_value),
                    widgetType = widgetType)
            }
        )
    )
}
