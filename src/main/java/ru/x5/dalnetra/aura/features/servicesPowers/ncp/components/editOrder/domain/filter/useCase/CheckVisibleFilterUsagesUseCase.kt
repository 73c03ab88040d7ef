/*
 * Decides per order type whether the usage filter is visible.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal class CheckVisibleFilterUsagesUseCase {
    fun invoke(orderType: OrderType): Boolean {
        // Returns false for ManualRequest, ManualRequestWithCheckTm and Auto.ApproveWithCheckTm,
        // and true for any other type.
        return orderType !is OrderType.Auto.ApproveWithCheckTm
                && orderType !is OrderType.ManualRequestWithCheckTm
                && orderType !is OrderType.ManualRequest
    }
}
