/*
 * Serializable weekday entry: JSON key weekday fills weekDay, and time stays a raw string.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ScheduleItemWeekDayResponse(
    @SerialName("weekday")
    val weekDay: Int,
    val time: String
)
