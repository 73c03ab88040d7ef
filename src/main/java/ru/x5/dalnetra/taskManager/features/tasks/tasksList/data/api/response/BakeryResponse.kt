/*
 * Serializable bakery payload that maps snake_case JSON keys. plan_total and is_blocked must be
 * present, while fact_total and start_sla fall back to null when absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BakeryResponse(
    @SerialName("fact_total") val factTotal: Int? = null,
    @SerialName("plan_total") val planTotal: Int,
    @SerialName("is_blocked") val isBlocked: Boolean,
    @SerialName("start_sla") val startSla: StartSlaResponse? = null
)
