/*
 * Decodes JSON delegation and reassignment settings, mapping snake_case keys onto Kotlin property
 * names; only the employee id may be missing.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SettingsResponse(
    @SerialName("delegation_status") val delegationIsActive: Boolean,
    @SerialName("delegation_employee_id") val delegationEmployeeId: Int? = null,
    @SerialName("reassignment_status") val reassignmentIsActive: Boolean,
    @SerialName("reassignment_type") val reassignmentType: String,
)
