/*
 * Describes the user profile inside the distribution-center configuration, mapping snake_case JSON
 * keys onto Kotlin properties through SerialName.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Position, photo, phone and todayShift accept null, while the names, personnel number and account
 * must be non-null strings.
 */
@Serializable
class DistributionCenterProfileResponse(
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
    val role: Int,
    @SerialName("today_shift")
    val todayShift: ShiftResponse?
)
