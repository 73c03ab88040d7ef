/*
 * Serializable request pairing an id with its position, written to JSON under the key "order"
 * instead of the property name.
 */
package ru.x5.una.features.processes.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class FavoriteProcessOrderRequest(
    val id: Int,
    @SerialName("order")
    val primaryOrder: Int,
)
