/*
 * Holds one employee record decoded from JSON by kotlinx.serialization, with each property read
 * from the snake_case key named in its SerialName annotation.
 */
package ru.x5.mrm.settings.delegationEmployeeList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * inStore is the only property with a default, so a response that omits in_store decodes with
 * inStore set to false.
 */
@Serializable
data class EmployeeResponse(
    @SerialName("id") val id: Int,
    @SerialName("position") val position: String,
    @SerialName("photo") val photo: String?,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("middle_name") val middleName: String,
    @SerialName("person_number") val personnelNumber: String,
    @SerialName("phone_number") val phone: String?,
    @SerialName("username") val account: String,
    @SerialName("departments") val departments: List<Int>,
    @SerialName("today_shift") val todayShift: TodayShift?,
    @SerialName("in_store") val inStore: Boolean = false
)
