/*
 * Serializable request to start an inventory for a store, with optional initiator and type.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class StartNewInventoryRequest(
    val storeId: String,
    val initiator: String? = null,
    val type: Type? = null
) {
    @Serializable
    enum class Type {
        LOCAL,
        PLANNED,
    }
}
