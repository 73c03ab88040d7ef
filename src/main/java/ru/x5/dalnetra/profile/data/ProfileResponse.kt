/*
 * Describes the profile JSON payload that kotlinx.serialization decodes, mapping snake_case keys
 * such as "person_number" and "days_off" onto Kotlin property names, with today's shifts and days
 * off decoded as nested lists of other model types.
 */
package ru.x5.dalnetra.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.TodayShift
import ru.x5.dalnetra.aura.features.configuration.data.api.model.VacationResponse

/**
 * When a payload omits "in_store", inStore becomes false. When it omits "is_active", isActive
 * becomes null, so the missing case stays distinct from an explicit false.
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
    @SerialName("additional_person_number")
    val additionalPersonnelNumber: String?,
    @SerialName("phone_number")
    val phone: String?,
    @SerialName("username")
    val account: String,
    val departments: List<Int>,
    @SerialName("in_store")
    val inStore: Boolean = false,
    val shifts: List<TodayShift>,
    @SerialName("days_off")
    val vacation: List<VacationResponse>,
    @SerialName("is_active")
    val isActive: Boolean? = null
)
