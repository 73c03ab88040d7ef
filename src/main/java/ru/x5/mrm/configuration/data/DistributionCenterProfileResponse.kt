package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.configuration.TodayShift

/**
 * Profile of a distribution center user as the config endpoint returns it.
 */
@Serializable
data class DistributionCenterProfileResponse(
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
    val todayShift: TodayShift?
)
