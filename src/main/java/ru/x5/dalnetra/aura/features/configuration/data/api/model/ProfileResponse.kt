/*
 * Holds a user profile decoded by kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties through @SerialName, with shifts, today's shift and days off nested as their own
 * response models.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isActive has a default, so only its key may be left out of the JSON; the days_off key fills
 * the vacation property.
 */
@Serializable
data class ProfileResponse(
    val id: Long,
    val position: String?,
    val photo: String?,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("middle_name") val middleName: String,
    @SerialName("person_number") val personNumber: String,
    @SerialName("additional_person_number") val additionalPersonNumber: String?,
    @SerialName("phone_number") val phone: String?,
    val username: String,
    val departments: List<Int>,
    @SerialName("in_store") val inStore: Boolean,
    @SerialName("is_active") val isActive: Boolean? = null,
    @SerialName("commercial_network") val commercialNetwork: String,
    val shifts: List<ShiftResponse>,
    val role: Int,
    @SerialName("role_name") val roleName: String?,
    @SerialName("days_off") val vacation: List<VacationResponse>,
    @SerialName("today_shift") val todayShift: ShiftResponse?,
)
