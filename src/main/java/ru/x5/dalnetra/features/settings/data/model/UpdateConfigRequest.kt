package ru.x5.dalnetra.features.settings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The delegation and reassignment settings to change on the backend; a null field is left out of
 * the request and keeps its value there.
 */
@Serializable
class UpdateConfigRequest(
    @SerialName("delegation_status") val delegationIsActive: Boolean? = null,
    @SerialName("delegation_employee_id") val delegationEmployeeId: Int? = null,
    @SerialName("reassignment_status") val reassignmentIsActive: Boolean? = null,
    @SerialName("reassignment_type") val reassignmentType: String? = null,
)
