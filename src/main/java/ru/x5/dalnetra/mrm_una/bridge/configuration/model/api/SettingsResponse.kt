package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The store's delegation and reassignment settings. */
@Serializable
class SettingsResponse(
    @SerialName("delegation_status") val delegationIsActive: Boolean,
    @SerialName("delegation_employee_id") val delegationEmployeeId: Int? = null,
    @SerialName("reassignment_status") val isReassignmentIfEmpty: Boolean,
    @SerialName("reassignment_type") val reassignmentType: String,
)
