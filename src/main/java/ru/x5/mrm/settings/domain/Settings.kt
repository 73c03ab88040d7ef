/*
 * Holds the delegation and reassignment settings built from stored settings rows; every field
 * defaults, so Settings() is the starting value the mapper fills in by copying.
 */
package ru.x5.mrm.settings.domain

import ru.x5.mrm.core.model.enum.ReassignmentSettingsType

data class Settings(
    val delegationIsActive: Boolean? = null,
    val delegationEmployeeId: Int? = null,
    val delegationEmployeeName: String? = null,
    val delegationEmployeePosition: String? = null,
    val delegationEmployeePhotoUrl: String? = null,
    val reassignmentIsActive: Boolean? = null,
    val reassignmentType: ReassignmentSettingsType = ReassignmentSettingsType.ANY,
    val isResetEmployees: Boolean = false,
    val isResetDepartments: Boolean = false,
)
