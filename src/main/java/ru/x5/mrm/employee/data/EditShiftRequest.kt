/*
 * Serializable shift-edit request body whose two fields default to null, so either can be set
 * alone.
 */
package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EditShiftRequest(
    @SerialName("in_store")
    val inStore: Boolean? = null,

    @SerialName("today_shift")
    val todayShift: TodayShiftRequest? = null,
)
