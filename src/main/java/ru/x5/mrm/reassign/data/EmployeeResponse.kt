/*
 * Holds one employee record decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * Kotlin property names.
 */
package ru.x5.mrm.reassign.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * Nullable properties accept JSON null; only in_store has a default, so it is false when absent.
 * Data-class equality compares the departments array by reference, not contents.
 */
@Serializable
data class EmployeeResponse (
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
    @SerialName("today_shift")
    val todayShift: TodayShift?,
    @SerialName("in_store")
    val inStore: Boolean = false
)
