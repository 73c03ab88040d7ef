/*
 * Every field defaults to null, so the no-argument instance shows no title, header, positions or
 * filters, and `copy` can fill them separately.
 */
package ru.x5.mrm.acceptance.ui.orderDetails.model

import ru.x5.mrm.acceptance.ui.components.OrderHeaderViewData
import ru.x5.mrm.acceptance.ui.components.OrderPositionViewData

data class OrderDetailsUIState(
    val toolbarTitle: String? = null,
    val headerData: OrderHeaderViewData? = null,
    val positionsList: List<OrderPositionViewData>? = null,
    val filters: List<OrderDetailsUiFilter>? = null,
)
