/*
 * Maps an employee record from JSON onto Kotlin properties through kotlinx.serialization, tying
 * snake_case keys such as first_name and today_shift to camelCase names.
 */
package ru.x5.mrm.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * Only phone, person number, position, photo and today's shift may be null; when in_store is
 * missing, inStore decodes as false.
 */
@Serializable
class EmployeeResponse(
    val id: Int,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("middle_name")
    val middleName: String,
    @SerialName("username")
    val account: String,
    @SerialName("phone_number")
    val phoneNumber: String?,
    @SerialName("person_number")
    val personNumber: String?,
    val position: String?,
    val photo: String?,
    @SerialName("departments")
    val departmentsList: MutableList<Int>,
    @SerialName("today_shift")
    val todayShift: TodayShift?,
    @SerialName("in_store")
    val inStore: Boolean = false
)
