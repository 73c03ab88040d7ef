/*
 * Builds the header row of the express delivery RTO detail table as a list holding one row of
 * three cells: date, RTO and orders count. Only the date cell takes part in sorting. It reads its
 * arrow state from currentSort through toSortOrder, and its click reports DATE back through
 * onSort. The RTO and orders count cells get only a title and the widget type, so they show no
 * sort state and react to no clicks.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.table

import androidx.compose.runtime.remember

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_table_date
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_table_orders_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_table_rto
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSortUi

/**
 * The outer list is the set of header rows and here holds a single row. Each cellContent lambda
 * ignores both of its arguments. Titles come from stringResource inside the cell lambdas, so they
 * are resolved when the cells are composed. remember(onSort) keeps the same click lambda across
 * recompositions until onSort changes. For example, with currentSort null the date cell gets
 * UISortOrder.DEFAULT. widgetType is passed unchanged to every cell.
 */
fun createHeaders(
    currentSort: ExpressDeliveryRtoSortUi?,
    onSort: (field: ExpressDeliveryRtoOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.express_delivery_detail_table_date),
                order = currentSort.toSortOrder(ExpressDeliveryRtoOrderFieldUi.DATE),
                onSortClick = remember(onSort) { { onSort(ExpressDeliveryRtoOrderFieldUi.DATE) } },
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.express_delivery_detail_table_rto),
                widgetType = widgetType
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.express_delivery_detail_table_orders_count),
                widgetType = widgetType
            )
        }
    )
)
