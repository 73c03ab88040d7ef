package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailUI

/** Ширина первых колонок (наименование метрики и ФИО) */
private val FIRST_COLUMN_WIDTH = 160.dp
/** Ширина колонок недель */
private val WEEK_COLUMN_WIDTH = 200.dp

/**
 * Таблица с метриками в блоке деталки скорости кассира
 * @param data все данные таблицы
 * @param currentSort текущая сортировка
 * @param isPaging находится ли загрузка данных в ленивом списке в процессе подгрузки данных (то есть идет подгрузка
 * данных по странице)
 * @param onSort блок, который выполнится по нажатию на сортировку
 * @param horizontalScrollState состояние скроллинга таблицы по горизонтали
 * @param widgetType тип чарта
 */
fun LazyListScope.cashierSpeedDetailTableSection(
    data: CashierSpeedDetailUI,
    currentSort: CashierSpeedDetailSortUI?,
    isPaging: Boolean,
    onSort: (CashierSpeedDetailSortUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.CASHIER_SPEED_TS5,
) {
    // Only the first header row from createHeaders is used. first() throws NoSuchElementException
    // if that list is empty.
    val headers = createHeaders(
        items = data.headers,
        currentSort = currentSort,
        onSort = onSort
    ).first()

    val tableRows = createDataRows(data.data)
    // There is one width per header, and the order must match the cell order in createDataRows:
    // metric name, FIO, plan, then the weeks. For example, 3 fixed headers plus 4 weeks give 160,
    // 160, the plan header's width, then 200 four times.
    val columnsWidth = headers.mapIndexed { index, _ ->
        when (index) {
            0, 1 -> FIRST_COLUMN_WIDTH
            // плановая колонка берёт ширину из заголовка
            2 -> headers[index].width
            else -> WEEK_COLUMN_WIDTH
        }
    }

    // Each row in tableRows is expected to have as many cells as there are headers and widths.
    lazyTableGrid(
        rows = tableRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging
    )
}
