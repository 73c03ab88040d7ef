/*
 * Builds the detail table header as a list holding one row of two cells: the parameter title, then
 * the value title, each read from string resources. The titles are resolved inside the cell
 * lambdas, so stringResource runs when the table composes each cell, not when createHeaders is
 * called.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_detail_table_parameter
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_detail_table_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

internal fun createHeaders(
  widgetType: WidgetType = WidgetType.APELSIN_TS5,
): List<List<CellContentInfo>> {
  // Header cells ignore both indices that cellContent passes and set no locator.
  // apelsinCardTS5DetailTableSection reads only the first row here with first(), so any extra row
  // added would not be shown there.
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
    ),
  )
}
