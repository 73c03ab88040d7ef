/*
 * Describes an employee record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin property names and nesting today's shifts and days off as lists.
 */
package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * inStore is the only property with a default value, so input without an in_store key decodes it
 * as false.
 */
@Serializable
data class EmployeeResponse(
    val id: Int,
    val position: String?,
    val photo: String?,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("middle_name")
    val middleName: String,
    @SerialName("person_number")
    val personnelNumber: String,
    @SerialName("phone_number")
    val phone: String?,

    @SerialName("username")
    val account: String,
    val departments: IntArray,
    @SerialName("in_store")
    val inStore:Boolean = false,
    val shifts: List<TodayShift>,
    @SerialName("days_off")
    val vacation: List<Vacation>
)
