/*
 * Serializable model of one weekly schedule entry, read from the JSON keys weekday and time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ScheduleItemWeekDayResponse(
    @SerialName("weekday")
    val weekDay: Int,
    val time: String
)
