/*
 * Builds the table header as a list that holds a single row of two header cells, parameter first
 * and then value. Each cell gets its title from a string resource and carries the widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_detail_table_parameter
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_detail_table_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * The outer list could hold several header rows, but only one is produced, and the table section
 * takes it with first(). These cells ignore the position arguments that the data cells use for
 * locators. Each title is looked up only when the cell's content is built.
 */
internal fun createHeaders(
    widgetType: WidgetType = WidgetType.APELSIN_TSX,
): List<List<CellContentInfo>> {
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.apelsin_card_detail_table_parameter),
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.apelsin_card_detail_table_value),
                    widgetType = widgetType,
                )
            },
        )
    )
}
