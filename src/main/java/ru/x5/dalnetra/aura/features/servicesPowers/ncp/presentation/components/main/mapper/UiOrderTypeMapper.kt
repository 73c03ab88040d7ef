/*
 * Converts a domain OrderType into the matching UiOrderType case by case. Singleton cases map to
 * singletons, and each Auto subtype carries its orderId across.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal object UiOrderTypeMapper {

    operator fun invoke(orderType: OrderType): UiOrderType {
        // No else branch, so a new OrderType subtype must be handled here before this compiles.
        return when (orderType) {
            OrderType.ManualRequest -> UiOrderType.ManualRequest
            is OrderType.Auto.Approve -> UiOrderType.Auto.Approve(orderId = orderType.orderId)
            is OrderType.Auto.ApproveWithCheckTm -> UiOrderType.Auto.ApproveWithCheckTm(
                orderId = orderType.orderId,
            )
            OrderType.ManualRequestWithCheckTm -> UiOrderType.ManualRequestWithCheckTm
            is OrderType.Auto.Create -> UiOrderType.Auto.Create(orderId = orderType.orderId)
            OrderType.Manual -> UiOrderType.Manual
        }
    }
}
