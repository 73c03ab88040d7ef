/*
 * Serializable bakery data under snake_case JSON names: plan total and the blocked flag must be
 * present, while fact total and start SLA become null when absent.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BakeryResponse(
    @SerialName("fact_total")
    val factTotal: Int? = null,
    @SerialName("plan_total")
    val planTotal: Int,
    @SerialName("is_blocked")
    val isBlocked: Boolean,
    @SerialName("start_sla")
    val startSla: StartSlaResponse? = null
)
