/*
 * Builds the presentation model of a store and its order from the domain model. It copies the id,
 * name and normative flag unchanged and converts the status through UiStoreOrderStatusMapper.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreWithOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreWithOrder

internal object UiStoreWithOrderMapper {

    operator fun invoke(store: StoreWithOrder): UiStoreWithOrder {
        // A null domain status stays null instead of being mapped, so the UI model can show a
        // store that has no order status.
        return UiStoreWithOrder(
            sapId = store.sapId,
            name = store.name,
            status = store.status?.let { UiStoreOrderStatusMapper(it) },
            isNormativeExceeded = store.isNormativeExceeded,
        )
    }
}
