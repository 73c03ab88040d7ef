/*
 * Holds one work schedule entry decoded by kotlinx.serialization from snake_case JSON keys;
 * weekDay is required, while the text fields and points may be null.
 */
package ru.x5.mrm.daySchedule.main.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DaySchedulesResponse(
    @SerialName("week_day")
    val weekDay: Int,
    @SerialName("time_interval")
    val timeInterval: String?,
    @SerialName("main_title")
    val mainTitle: String?,
    @SerialName("sub_title")
    val subTitle: String?,
    val points: List<String>?
)
