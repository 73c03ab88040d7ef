/*
 * Builds the header row for the two-column status and value table. Each title is drawn by
 * LazyTableHeaderCell and tagged with the widget type. Only the status column gets a fixed width
 * of 220.dp. The value column gets whatever width cellContent uses by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.table

import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_table_status
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_table_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Создает заголовки для таблицы детализации реферальной программы Апельсин
 */
internal fun createHeaders(widgetType: WidgetType): List<List<CellContentInfo>> {
    // The cell lambdas ignore their two position arguments. The title strings are resolved only
    // when a lambda runs during composition, not when createHeaders is called.
    val headers = listOf(
        cellContent(width = 220.dp) { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.apelsin_ref_detail_table_status),
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.apelsin_ref_detail_table_value),
                widgetType = widgetType
            )
        },
    )

    // Wrapping the row in an outer list gives headers the same List<List<CellContentInfo>> shape
    // as the data rows; callers take first().
    return listOf(headers)
}
