/*
 * Serializable basket summary whose times stay strings, read from keys createTimestamp and
 * lastEditTimestamp, with the creator from creator_id; last edit may be null.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
