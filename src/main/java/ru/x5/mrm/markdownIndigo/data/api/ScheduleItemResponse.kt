/*
 * Maps JSON keys fincode, fincode_desc and weekdays to code, desc and a list of weekday entries.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ScheduleItemResponse(
    @SerialName("fincode")
    val code: String,
    @SerialName("fincode_desc")
    val desc: String,
    @SerialName("weekdays")
    val weekDays: List<ScheduleItemWeekDayResponse>
)
