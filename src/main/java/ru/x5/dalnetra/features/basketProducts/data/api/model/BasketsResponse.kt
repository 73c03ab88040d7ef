/*
 * Describes one basket's metadata, decoded from JSON by kotlinx.serialization.
 */
package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map the JSON keys onto these property names; timestamps stay unparsed
 * strings, and lastEditTimestamp may be null.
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
    val lastEditDateTime: String?,
)
