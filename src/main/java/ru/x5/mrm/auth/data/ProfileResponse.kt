/*
 * Holds a user profile decoded from JSON by kotlinx.serialization, mapping the payload's
 * snake_case keys onto Kotlin properties.
 */
package ru.x5.mrm.auth.data

import ru.x5.mrm.configuration.TodayShift
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isActive has a default, so its key may be left out. Every other key is required, and
 * decoding fails without it. Nullable fields such as photo accept a null value, but their key must
 * still appear.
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
    val personnelNumber: String,
    @SerialName("phone_number")
    val phone: String?,
    @SerialName("username")
    val account: String,
    val departments: List<Int>,
    @SerialName("in_store")
    val inStore: Boolean?,
    @SerialName("is_active")
    val isActive: Boolean? = null,
    val shifts: List<TodayShift>,
    val role: Role,
    @SerialName("days_off")
    val vacation: List<Vacation>,
)
