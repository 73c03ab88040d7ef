/*
 * Delegation and reassignment settings, serialized under the snake_case keys given by SerialName.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Settings(
    @SerialName("delegation_status") val delegationIsActive: Boolean,
    @SerialName("delegation_employee_id") val delegationEmployeeId: Int? = null,
    @SerialName("reassignment_status") val reassignmentIsActive: Boolean,
    @SerialName("reassignment_type") val reassignmentType: String
)
