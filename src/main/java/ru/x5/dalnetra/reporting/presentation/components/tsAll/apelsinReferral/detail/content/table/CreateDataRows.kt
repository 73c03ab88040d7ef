package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailItemUI

/**
 * Создает строки данных для таблицы детализации реферальной программы Апельсин
 *
 * @param items список элементов UI для отображения в таблице
 * @param widgetType тип виджета для локаторов ячеек
 * @return список строк данных для таблицы
 */
internal fun createDataRows(
    items: List<ApelsinReferralDetailItemUI>,
    widgetType: WidgetType,
): List<List<CellContentInfo>> =
    items.map { item ->
        listOf(
            // Первая колонка - Статус
            cellContent { v, h ->
                LazyDataTableCell(
                    leftValue = item.status,
                    locator = LocatorItem(widgetType, h, v),
                    maxLines = 3,
                )
            },
            // Вторая колонка - Значение
            cellContent { v, h ->
                LazyDataTableCell(
                    leftValue = item.value,
                    locator = LocatorItem(widgetType, h, v),
                )
            }
        )
    }
