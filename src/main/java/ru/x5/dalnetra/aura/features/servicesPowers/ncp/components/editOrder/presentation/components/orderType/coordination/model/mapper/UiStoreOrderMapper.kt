/*
 * Converts a domain store order into its display row, copying identifiers and the store unchanged
 * and formatting the total sum as rubles.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrder

object UiStoreOrderMapper {
    /**
     * The return type is inferred from the constructor call, so it is UiStoreOrder.
     */
    operator fun invoke(
        storeOrder: StoreOrder
    ) = with(storeOrder) {
        UiStoreOrder(
            id = id,
            sapId = sapId,
            number = id,
            store = store,
            totalSum = totalSum.formatAsRubles()
        )
    }
}
