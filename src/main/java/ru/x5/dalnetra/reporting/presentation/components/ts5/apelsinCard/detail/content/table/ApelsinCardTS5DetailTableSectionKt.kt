/*
 * Turns detail data into a horizontally scrollable grid. It builds header cells and row cells,
 * assigns column widths by position, and passes all of it, with the caller's shared scroll state,
 * to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailUI

private val FIRST_COLUMN_WIDTH = 200.dp

private val SECOND_COLUMN_WIDTH = 100.dp

internal fun LazyListScope.apelsinCardTS5DetailTableSection(
  data: ApelsinCardTS5DetailUI,
  horizontalScrollState: ScrollState,
  widgetType: WidgetType = WidgetType.APELSIN_TS5,
) {
  // createHeaders returns a list of header rows; only the first is used, and its size sets how
  // many widths are computed.
  val headers = createHeaders(widgetType).first()
  val tableRows = createDataRows(data.items, widgetType)
  // Column 0 gets 200.dp and every later column 100.dp, so the two headers give [200.dp, 100.dp].
  val headersWidth = headers.indices.map {
    when (it) {
      //Если более чем у одной колонки будет разная ширина,
      //то ее нужно сделать универсальной и пихнуть в хелпер
      0 -> FIRST_COLUMN_WIDTH
      else -> SECOND_COLUMN_WIDTH
    }
  }

  lazyTableGrid(
    rows = tableRows,
    columnsWidth = headersWidth,
    headers = headers,
    horizontalScrollState = horizontalScrollState,
    widgetType = widgetType,
  )
}
