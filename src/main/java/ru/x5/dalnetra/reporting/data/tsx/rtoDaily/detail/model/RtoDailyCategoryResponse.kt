/*
 * Holds one decoded category entry, where every field defaults to null so absent keys still
 * decode.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtoDailyCategoryResponse(
    val rto: Long? = null,
    @SerialName("rto_share") val rtoShare: Double? = null,
    val name: String? = null,
)
