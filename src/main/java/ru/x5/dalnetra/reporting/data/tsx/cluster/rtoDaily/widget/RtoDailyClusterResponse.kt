/*
 * Serializable response envelope: msg is read from the JSON key "message", and errors falls back
 * to null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtoDailyClusterResponse(
    val code: Int?,
    @SerialName("message")
    val msg: String?,
    val result: RtoDailyClusterResult?,
    val errors: List<String?>? = null
)
