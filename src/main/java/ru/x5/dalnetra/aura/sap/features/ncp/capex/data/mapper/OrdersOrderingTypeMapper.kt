/*
 * Maps the order-list sort choice to the backend ordering value: NEW sorts by created_at
 * descending through the leading minus, OLD ascending.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrdersOrderingType

internal object OrdersOrderingTypeMapper {
    operator fun invoke(orderOrderingType: OrdersOrderingType) = when (orderOrderingType) {
        OrdersOrderingType.NEW -> "-created_at"
        OrdersOrderingType.OLD -> "created_at"
    }
}
