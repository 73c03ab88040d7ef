/*
 * Holds one serializable detail row from the API, with snake_case JSON names mapped to Kotlin
 * properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null. The weeks list
 * and its entries may each be null.
 */
@Serializable
data class CashierSpeedDetailItemApiModel(
    @SerialName("metric_name")
    val metricName: String? = null,
    @SerialName("fio")
    val fio: String? = null,
    @SerialName("metric_plan_value")
    val metricPlanValue: Double? = null,
    @SerialName("weeks")
    val weeks: List<CashierSpeedDetailWeekApiModel?>? = null,
)
