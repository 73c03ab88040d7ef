/*
 * Holds the decoded reply: a status code, a message text and the result.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "message" fills msg, and every field may be null.
 */
@Serializable
data class RtoDailyClusterDetailResponse(
    val code: Int?,
    @SerialName("message")
    val msg: String?,
    val result: RtoDailyClusterDetailResult?,
)
