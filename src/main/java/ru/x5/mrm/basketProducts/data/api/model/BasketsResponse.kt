/*
 * Decoded basket record; the timestamp fields stay plain strings, and three properties read
 * differently named JSON keys.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * lastEditDateTime is nullable, so a null value decodes without error.
 */
@Serializable
class BasketsResponse(
    val id: Long,
    val name: String,
    val type: String,
    @SerialName("createTimestamp")
    val creationDateTime: String,
    @SerialName("creator_id")
    val creatorId: Long,
    @SerialName("lastEditTimestamp")
    val lastEditDateTime: String?
)
