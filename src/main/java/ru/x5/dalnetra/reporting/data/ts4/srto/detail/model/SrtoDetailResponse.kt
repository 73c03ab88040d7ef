/*
 * Deserializes the detail response's average, planned average and fact-to-plan percent; any absent
 * key leaves its field null.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SrtoDetailResponse(
    @SerialName("avg_rto")
    val avgRto: Double? = null,
    @SerialName("avg_rto_plan")
    val plan: Double? = null,
    @SerialName("fact_plan_percent")
    val factPercent: Double? = null
)
