/*
 * Maps each domain OrderStatus to the UiOrderStatus of the same name; UiOrderMapper uses it for
 * the order's status.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

internal object UiOrderStatusMapper {
    /**
     * The when has no else branch, so a new domain status must get a UI counterpart here or this
     * stops compiling.
     */
    operator fun invoke(status: OrderStatus) = when (status) {
        OrderStatus.NOT_PROCESSED -> UiOrderStatus.NOT_PROCESSED
        OrderStatus.COORDINATED -> UiOrderStatus.COORDINATED
        OrderStatus.COORDINATION_REJECTED -> UiOrderStatus.COORDINATION_REJECTED
        OrderStatus.CREATED_IN_TORG -> UiOrderStatus.CREATED_IN_TORG
        OrderStatus.UNKNOWN -> UiOrderStatus.UNKNOWN
    }
}
