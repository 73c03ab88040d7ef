/*
 * Holds one calendar entry decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * properties. Every field is nullable and defaults to null, so absent keys decode to null instead
 * of failing.
 */
package ru.x5.dalnetra.reporting.data.tsAll.calendar.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalendarItemData(
    @SerialName("current_dt")
    val currentDt: String? = null,
    @SerialName("depth")
    val depth: Int? = null,
    @SerialName("start_dt")
    val startDt: String? = null,
    @SerialName("end_dt")
    val endDt: String? = null,
    @SerialName("number")
    val number: Int? = null,
    @SerialName("humanized")
    val humanized: String? = null,
    @SerialName("insight_style")
    val insightStyle: String? = null,
    @SerialName("mrm_style")
    val mrmStyle: String? = null,
    @SerialName("aura_style")
    val auraStyle: String? = null,
)
