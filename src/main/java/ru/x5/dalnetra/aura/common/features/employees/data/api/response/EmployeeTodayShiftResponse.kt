/*
 * Holds an employee's shift for one date, parsed from snake_case JSON.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scheduled times are required; actual times become null when omitted.
 */
@Serializable
class EmployeeTodayShiftResponse(
    val date: String,
    @SerialName("time_begin") val timeBegin: String,
    @SerialName("time_end")  val timeEnd: String,
    @SerialName("actual_time_begin") val actualTimeBegin: String? = null,
    @SerialName("actual_time_end") val actualTimeEnd: String? = null,
)
