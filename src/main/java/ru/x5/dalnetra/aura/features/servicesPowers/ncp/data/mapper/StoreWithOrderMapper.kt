/*
 * Maps a store response to the domain StoreWithOrder, converting the status string through
 * StoreOrderStatusMapper only when present and treating a missing exceeded flag as false.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreWithOrder

internal object StoreWithOrderMapper {

    operator fun invoke(response: StoreResponse): StoreWithOrder =
        StoreWithOrder(
            sapId = response.sapId,
            name = response.name,
            status = response.status?.let(StoreOrderStatusMapper::invoke),
            isNormativeExceeded = response.isExceeded ?: false
        )
}
