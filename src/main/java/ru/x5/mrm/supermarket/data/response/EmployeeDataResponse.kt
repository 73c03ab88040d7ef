/*
 * Describes an employee record decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys such as "username" onto differently named properties like account.
 */
package ru.x5.mrm.supermarket.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * Decoding fails if any key without a default is missing, including middle_name. The nullable
 * fields accept JSON null, and inStore becomes false when "in_store" is absent.
 */
@Serializable
data class EmployeeDataResponse(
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
    val departmentsList: List<Int>,
    @SerialName("today_shift")
    val todayShift: TodayShift?,
    @SerialName("in_store")
    val inStore: Boolean = false
)
