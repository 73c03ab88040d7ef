package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_detail_employer_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_detail_num_sale
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_detail_sum_sale_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoSortUi

/** Возвращает заголовки таблицы. */
internal fun createTableHeaders(
    currentSort: PromoSortUi?,
    /** Обработчик сортировки по имени сотрудника. */
    onSortByName: () -> Unit,
    /** Обработчик сортировки по количеству продаж. */
    onSortByNumSales: () -> Unit,
    /** Обработчик сортировки по сумме продаж. */
    onSortBySumSales: () -> Unit,
    widgetType: WidgetType = WidgetType.PROMO_TS5,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.promo_detail_employer_name),
                order = currentSort.toSortOrder(PromoOrderFieldUi.EMPLOYEE_NAME),
                onSortClick = onSortByName,
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.promo_detail_num_sale),
                order = currentSort.toSortOrder(PromoOrderFieldUi.NUM_SALES),
                onSortClick = onSortByNumSales,
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.promo_detail_sum_sale_rub),
                order = currentSort.toSortOrder(PromoOrderFieldUi.SUM_SALES),
                onSortClick = onSortBySumSales,
                widgetType = widgetType
            )
        },
    ),
)
