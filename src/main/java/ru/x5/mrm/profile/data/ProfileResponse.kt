/*
 * Holds a user profile decoded from JSON, mapping snake_case keys onto property names, with shifts
 * and days off as nested lists.
 */
package ru.x5.mrm.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * Only inStore and isActive have defaults, so a payload lacking those keys still decodes, as false
 * and null; every other key must be present.
 */
@Serializable
class ProfileResponse(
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
    val departments: List<Int>,
    @SerialName("in_store")
    val inStore: Boolean = false,
    val shifts: List<TodayShift>,
    @SerialName("days_off")
    val vacation: List<Vacation>,
    @SerialName("is_active")
    val isActive: Boolean? = null
)
