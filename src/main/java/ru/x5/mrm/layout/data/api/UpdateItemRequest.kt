/*
 * Serializable payload pairing an item id, written under the key item_id, with an integer status.
 */
package ru.x5.mrm.layout.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateItemRequest(
    @SerialName("item_id") val itemId: String,
    val status: Int,
)
