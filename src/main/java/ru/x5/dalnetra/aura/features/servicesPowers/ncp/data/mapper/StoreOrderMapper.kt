/*
 * Maps a store order response to StoreOrder, stringifying the id and renaming storeName to store
 * and totalCost to totalSum.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreOrderResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrder

internal object StoreOrderMapper {

    operator fun invoke(response: StoreOrderResponse) = with(response) {
        StoreOrder(
            id = id.toString(),
            sapId = sapId,
            store = storeName,
            totalSum = totalCost
        )
    }
}
