/*
 * Describes one employee decoded from JSON by kotlinx.serialization, where SerialName maps the
 * snake_case keys to Kotlin properties; for example, the username key fills account.
 */
package ru.x5.dalnetra.features.settings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeTodayShiftResponse

/**
 * Phone, person number, position, photo and today_shift accept JSON null, departments decodes as a
 * list of integers, and an absent in_store key decodes as false.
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
    val departmentsList: List<Int>,
    @SerialName("today_shift")
    val todayShift: EmployeeTodayShiftResponse?,
    @SerialName("in_store")
    val inStore: Boolean = false
)
