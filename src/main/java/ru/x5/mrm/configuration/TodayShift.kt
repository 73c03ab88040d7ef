package ru.x5.mrm.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shift of an employee: the day, the planned times and, once worked, the actual times.
 */
@Serializable
data class TodayShift(
    val date: String,
    @SerialName("time_begin") val begin: String,
    @SerialName("time_end") val end: String,
    @SerialName("actual_time_begin") val actualTimeBegin: String? = null,
    @SerialName("actual_time_end") val actualTimeEnd: String? = null,
)
