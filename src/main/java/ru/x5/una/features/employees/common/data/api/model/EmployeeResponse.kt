/*
 * Decodes an employee record, mapping snake_case JSON keys to camelCase properties; only id,
 * username, departments and inStore are non-nullable.
 */
package ru.x5.una.features.employees.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default kotlinx Json settings every key must be
 * present, even when its value is null.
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

    // Смены
    @SerialName("today_shift") val todayShift: EmployeeTodayShiftResponse?,
    @SerialName("is_active") val isActive: Boolean?
)
