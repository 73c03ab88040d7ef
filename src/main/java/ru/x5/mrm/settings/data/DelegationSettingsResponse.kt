/*
 * Deserialized delegation settings: whether delegation is on, plus an employee id that may be
 * null.
 */
package ru.x5.mrm.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DelegationSettingsResponse(
    @SerialName("delegation_is_on") val isActive: Boolean,
    @SerialName("employee_id") val employeeId: Int?,
)
