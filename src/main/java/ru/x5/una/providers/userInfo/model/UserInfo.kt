/*
 * Holds one user's profile as decoded by kotlinx.serialization, with each property bound to an
 * explicit JSON key.
 */
package ru.x5.una.providers.userInfo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The second_name key fills lastName; onShift defaults to false when the key is absent and stays
 * mutable after decoding.
 */
@Serializable
class UserInfo(
    @SerialName("id") val id: Long,
    @SerialName("username") val username: String,
    @SerialName("employee_number") val employeeNumber: String,
    @SerialName("first_name") val firstName: String?,
    @SerialName("second_name") val lastName: String?,
    @SerialName("middle_name") val middleName: String?,
    @SerialName("role") val role: Role?,
    @SerialName("position") val position: String?,
    @SerialName("photo") val photo: String?,
    @SerialName("on_shift") var onShift: Boolean = false,
)
