/*
 * Holds a man-hours record decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * properties while forecast keeps its own name.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object missing any key still decodes
 * with that property left null; dates stay as unparsed strings.
 */
@Serializable
data class ManHoursResponse(
    @SerialName("update_date")
    val updateDate: String? = null,
    @SerialName("hours_in_month")
    val hoursInMonth: Double? = null,
    @SerialName("hours_in_next_month")
    val hoursInNextMonth: Double? = null,
    @SerialName("rest_of_hours")
    val restOfHours: Double? = null,
    @SerialName("mastered_hours")
    val masteredHours: Double? = null,
    @SerialName("mastered_hours_percent")
    val masteredHoursPercent: Double? = null,
    @SerialName("plan_hours")
    val planHours: Double? = null,
    @SerialName("inventory_plan_date")
    val inventoryPlanDate: String? = null,
    @SerialName("ip_status")
    val ipStatus: String? = null,
    val forecast: Boolean? = null,
    @SerialName("day_dt")
    val dayDt: String? = null,
)
