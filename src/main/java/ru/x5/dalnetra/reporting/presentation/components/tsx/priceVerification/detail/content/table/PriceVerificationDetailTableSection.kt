package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailTableUI

/**
 * Секция содержит в себе таблицу с информацией по верификации цен
 * @param data данные для отображения таблицы
 * @param currentSort данные о текущей сортировке таблицы
 * @param horizontalScrollState состояние горизонтальной прокрутки таблицы
 * @param onSortBy функция сортировки таблицы
 * @param widgetType тип виджета
 * */
internal fun LazyListScope.priceVerificationDetailTableSection(
    data: PriceVerificationDetailTableUI,
    currentSort: PriceVerificationDetailSortUI?,
    horizontalScrollState: ScrollState,
    onSortBy: (field: PriceVerificationDetailOrderFieldUI) -> Unit = { },
    widgetType: WidgetType = WidgetType.PRICE_VERIFICATION_TSX
) {
    // Only the first header row is used, and first() throws if the header list is empty. The
    // current sort decides which header shows a direction.
    val tableHeaders = getPriceVerificationDetailTableHeaders(
        currentSort,
        onSortBy
    ).first()
    val tableRows = getPriceVerificationDetailTableRows(data)

    // Column widths are read from the headers in order, so every row's cells must follow the same
    // column order as the header list.
    lazyTableGrid(
        rows = tableRows,
        columnsWidth = tableHeaders.map { it.width },
        headers = tableHeaders,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
