/*
 * Converts each domain OrderStatus into its UI counterpart, one value to one value. UiOrderMapper
 * calls it only for non-null statuses.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

internal object UiOrderStatusMapper {

    /**
     * The when has no else branch, so a new OrderStatus value fails to compile here until it is
     * given a mapping.
     */
    operator fun invoke(status: OrderStatus): UiOrderStatus =
        when (status) {
            OrderStatus.AWAIT_CREATION -> UiOrderStatus.AWAIT_CREATION
            OrderStatus.COORDINATED -> UiOrderStatus.COORDINATED
            OrderStatus.COORDINATION_REQUIRED -> UiOrderStatus.COORDINATION_REQUIRED
            OrderStatus.COORDINATION_REJECTED -> UiOrderStatus.COORDINATION_REJECTED
            OrderStatus.CREATED -> UiOrderStatus.CREATED
            OrderStatus.CREATED_IN_GK -> UiOrderStatus.CREATED_IN_GK
            OrderStatus.CREATED_PARTIALLY -> UiOrderStatus.CREATED_PARTIALLY
            OrderStatus.DELIVERED -> UiOrderStatus.DELIVERED
            OrderStatus.DELIVERED_PARTIALLY -> UiOrderStatus.DELIVERED_PARTIALLY
            OrderStatus.DELETED -> UiOrderStatus.DELETED
            OrderStatus.COORDINATION_IN_PROGRESS -> UiOrderStatus.COORDINATION_IN_PROGRESS
            // The two rejection statuses drop the IN_AURA part of the name in the UI enum. Every
            // other constant keeps its name.
            OrderStatus.REJECTED_IN_AURA_BY_SM -> UiOrderStatus.REJECTED_BY_SM
            OrderStatus.REJECTED_IN_AURA_BY_TM -> UiOrderStatus.REJECTED_BY_TM
        }
}
