/*
 * Serializable request body that starts an inventory for a store with a LOCAL or PLANNED type and
 * an optional initiator.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class StartNewInventoryRequest(
    val storeId: String,
    val initiator: String?,
    val type: Type
) {
    @Serializable
    enum class Type {
        LOCAL, PLANNED
    }
}
