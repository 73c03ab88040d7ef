/*
 * JSON row of the defect-rate table, with SerialName mapping snake_case keys to camelCase
 * properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys still decode.
 */
@Serializable
data class DefectRateTableResponse(
    val date: String? = null,
    @SerialName("defect_rate")
    val defectRate: Double? = null,
    @SerialName("cycle_time")
    val cycleTime: Double? = null,
    @SerialName("waiting_time")
    val waitingTime: Double? = null,
    @SerialName("collection_time")
    val collectionTime: Double? = null,
    @SerialName("current_week")
    val currentWeek: Double? = null
)
