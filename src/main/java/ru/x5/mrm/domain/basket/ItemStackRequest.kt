/*
 * Serializable item stack request; dateExpire maps to key date_expire, and packs defaults to null
 * when absent.
 */
package ru.x5.mrm.domain.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemStackRequest (
    val id: String?,
    val item: String,
    val quantity: Float,
    @SerialName("date_expire")
    val dateExpire: String,
    val packs: List<PacksRequest>? = null,
)
