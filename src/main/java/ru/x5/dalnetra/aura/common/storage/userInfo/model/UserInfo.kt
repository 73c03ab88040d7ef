/*
 * Holds a user's profile as one record that kotlinx.serialization converts to and from keyed data,
 * mapping snake_case keys onto the properties.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings every property is required on decode, even nullable ones, since none
 * has a default; lastName reads the "second_name" key.
 */
@Serializable
data class UserInfo (
    val id: Long,
    val username: String,
    @SerialName("employee_number")
    val employeeNumber: String,
    @SerialName("primary_person_number")
    val primaryPersonNumber: String,
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("second_name")
    val lastName: String?,
    @SerialName("middle_name")
    val middleName: String?,
    val role: Role?,
    val position: String?,
    val photo: String?,
    val permissions: List<String>,
    val departments: List<Int>,
    val orangeReferralUrl: String?,
    @SerialName("commercial_network")
    val commercialNetwork: String,
)
