/*
 * Serializable schedule entry whose code and description are read from the JSON keys fincode and
 * fincode_desc, with a nested weekday list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ScheduleItemResponse(
	@SerialName("fincode")
	val code: String,
	@SerialName("fincode_desc")
	val desc: String,
	@SerialName("weekdays")
	val weekDays: List<ScheduleItemWeekDayResponse>,
)
