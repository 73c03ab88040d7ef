/*
 * Builds the write-off table inside a lazy list from category items and optional totals. Header
 * cells come from createTableHeaders, which receives the current sort and the sort callbacks. If a
 * totals row exists, it is placed above the data rows. Column widths are based on the cell count
 * of the first row, and then everything is passed to lazyTableGrid. The caller owns the horizontal
 * scroll state and passes it in.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.table.createTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.table.createTotalsRow
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffTotalsUi

/**
 * The first column is wider than all the others, which use DEFAULT_COL_WIDTH.
 */
private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp

/**
 * Таблица с списаниями
 */
fun LazyListScope.writeOffDetailTableSection(
    items: List<WriteOffCategoryUi>,
    totals: WriteOffTotalsUi?,
    currentSort: WriteOffSortUi?,
    isPaging: Boolean,
    horizontalScrollState: ScrollState,
    onSortByYesterday: () -> Unit = {},
    onSortByWeek: () -> Unit = {},
    onSortByLastWeek: () -> Unit = {},
    onSortByMonth: () -> Unit = {},
    onSortByMonthUiPercent: () -> Unit = {},
    widgetType: WidgetType = WidgetType.WRITE_OFF_TSX
) {
    // Создаем конфигурации таблицы
    val headers = createTableHeaders(
        currentSort = currentSort,
        onSortByYesterday = onSortByYesterday,
        onSortByWeek = onSortByWeek,
        onSortByLastWeek = onSortByLastWeek,
        onSortByMonth = onSortByMonth,
        onSortByMonthUiPercent = onSortByMonthUiPercent
    ).first()

    // createTotalsRow can return null, and then the table has no totals row.
    val totalsRow = createTotalsRow(totals)
    val dataRows = createDataRows(items)

    // Объединяем итоги с данными (итоги идут первыми)
    val rowItems = if (totalsRow != null) {
        // Putting the totals row first makes it render as the top row, above the category rows.
        listOf(totalsRow) + dataRows
    } else {
        dataRows
    }

    // Вычисляем ширину колонок
    val colsCount = rowItems.first().size
    // The column count comes from the first row, so every row is expected to have the same number
    // of cells. For example, a 6-cell row gives one 180dp column followed by five 140dp columns.
    val columnsWidth = List(colsCount) { index ->
        when (index) {
            0 -> FIRST_COL_WIDTH
            else -> DEFAULT_COL_WIDTH
        }
    }

    // Рендерим таблицу
    this.lazyTableGrid(
        rows = rowItems,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
