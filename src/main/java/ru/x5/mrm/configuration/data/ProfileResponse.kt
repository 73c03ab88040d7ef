/*
 * Describes an employee profile decoded from JSON by kotlinx.serialization, holding identity,
 * contact, department, role, shift and days-off data.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift
import ru.x5.una.features.employees.common.data.api.model.EmployeeTodayShiftResponse

/**
 * Keys are mapped from snake_case by SerialName, with days_off filling vacation. Only is_active
 * may be absent, because every other property lacks a default, so a missing key fails decoding
 * even when the type is nullable.
 */
@Serializable
data class ProfileResponse(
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
    val personNumber: String,
    @SerialName("phone_number")
    val phone: String?,
    val username: String,
    val departments: List<Int>,
    @SerialName("in_store")
    val inStore: Boolean,
    @SerialName("is_active")
    val isActive: Boolean? = null,
    val shifts: List<TodayShift>,
    val role: Int,
    @SerialName("days_off")
    val vacation: List<Vacation>,
    @SerialName("today_shift")
    val todayShift: EmployeeTodayShiftResponse?
)
