/*
 * Pairs a process id with its position, which is serialized under the JSON key "order".
 */
package ru.x5.dalnetra.features.allprocesses.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UnaMigrationFavoriteProcessOrderRequest(
    val id: Int,
    @SerialName("order")
    val primaryOrder: Int
)
