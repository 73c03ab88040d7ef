/*
 * Maps each UI order status back to the domain OrderStatus of the same name, reversing
 * UiOrderStatusMapper.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

internal object UiOrderStatusDomainMapper {
    /**
     * The when has no else branch, so any new UiOrderStatus value must be mapped here or this
     * stops compiling.
     */
    operator fun invoke(status: UiOrderStatus) = when (status) {
        UiOrderStatus.NOT_PROCESSED -> OrderStatus.NOT_PROCESSED
        UiOrderStatus.COORDINATED -> OrderStatus.COORDINATED
        UiOrderStatus.COORDINATION_REJECTED -> OrderStatus.COORDINATION_REJECTED
        UiOrderStatus.CREATED_IN_TORG -> OrderStatus.CREATED_IN_TORG
        UiOrderStatus.UNKNOWN -> OrderStatus.UNKNOWN
    }
}
