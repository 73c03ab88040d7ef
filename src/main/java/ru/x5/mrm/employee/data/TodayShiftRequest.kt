package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Today's shift of an employee as the user set it: its begin and end times, sent as they are.
 */
@Serializable
class TodayShiftRequest(
    @SerialName("time_begin")
    val begin: String?,
    @SerialName("time_end")
    val end: String?,
)
