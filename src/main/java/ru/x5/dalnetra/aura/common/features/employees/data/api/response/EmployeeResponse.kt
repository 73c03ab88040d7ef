/*
 * Holds one employee record decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * such as days_off onto properties.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each key except is_on_temporary_assignment must be present under default Json settings, since
 * only that property has a default (false). The nullable properties accept an explicit null.
 */
@Serializable
class EmployeeResponse(
    val id: Long,
    val username: String,
    @SerialName("phone_number") val phoneNumber: String?,
    @SerialName("person_number") val personNumber: String?,
    val position: String?,
    val photo: String?,
    val departments: List<Int>,
    @SerialName("in_store") val inStore: Boolean,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("middle_name") val middleName: String?,
    @SerialName("today_shift") val todayShift: EmployeeTodayShiftResponse?,
    @SerialName("is_active") val isActive: Boolean?,
    @SerialName("days_off") val vacation: List<Vacation>?,
    val shifts: List<TodayShift>?,
    @SerialName("is_on_temporary_assignment") val isTemporary: Boolean = false,
)
