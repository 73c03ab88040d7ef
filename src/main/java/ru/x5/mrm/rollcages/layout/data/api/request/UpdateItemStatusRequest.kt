/*
 * Body for an item status update; postedCount is sent in JSON as posted_count.
 */
package ru.x5.mrm.rollcages.layout.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateItemStatusRequest(
    val status: String,
    @SerialName("posted_count") val postedCount: Float
)
