/*
 * Converts the UI sort value to the domain sort value by matching names one to one; callers invoke
 * the object directly, like a function.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrdersOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersOrderingType

internal object UiOrdersOrderingTypeDomainMapper {

    operator fun invoke(ordering: UiOrdersOrderingType): OrdersOrderingType {
        // The when has no else branch, so adding a UI value breaks the build until it is mapped
        // here.
        return when (ordering) {
            UiOrdersOrderingType.NEW -> OrdersOrderingType.NEW
            UiOrdersOrderingType.OLD -> OrdersOrderingType.OLD
        }
    }
}
