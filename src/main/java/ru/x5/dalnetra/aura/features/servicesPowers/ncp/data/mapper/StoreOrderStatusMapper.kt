/*
 * Maps a store-order status string to StoreOrderStatus. Unlike OrderStatusMapper, it ignores case
 * and never returns null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrderStatus

internal object StoreOrderStatusMapper {

    operator fun invoke(status: String): StoreOrderStatus {
        // uppercase() is locale-independent, so "corrected" matches CORRECTED. Any unlisted
        // string, empty included, becomes UNKNOWN.
        return when (status.uppercase()) {
            "CORRECTION_AVAILABLE" -> StoreOrderStatus.CORRECTION_AVAILABLE
            "CORRECTED" -> StoreOrderStatus.CORRECTED
            "CORRECTION_UNAVAILABLE" -> StoreOrderStatus.CORRECTION_UNAVAILABLE
            "REJECTED_BY_SM" -> StoreOrderStatus.REJECTED_BY_SM
            "REJECTED_BY_TM" -> StoreOrderStatus.REJECTED_BY_TM
            else -> StoreOrderStatus.UNKNOWN
        }
    }
}
