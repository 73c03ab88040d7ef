/*
 * Decodes an employee's shift for today from JSON, with every time kept as a raw string.
 */
package ru.x5.una.features.employees.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent actual time keys decode to null through their defaults, while date, time_begin and
 * time_end are required.
 */
@Serializable
class EmployeeTodayShiftResponse(
    val date: String,
    @SerialName("time_begin") val timeBegin: String,
    @SerialName("time_end") val timeEnd: String,
    @SerialName("actual_time_begin") val actualTimeBegin: String? = null,
    @SerialName("actual_time_end") val actualTimeEnd: String? = null,
)
