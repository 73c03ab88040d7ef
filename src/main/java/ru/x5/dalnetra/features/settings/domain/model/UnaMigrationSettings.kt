/*
 * Immutable snapshot of delegation, reassignment and reset settings, the type that the
 * repository's getSettings returns.
 */
package ru.x5.dalnetra.features.settings.domain.model

/**
 * Every property has a default, so an empty constructor call gives null delegation and
 * reassignment state, type ANY and both resets off.
 */
data class UnaMigrationSettings(
    val delegationIsActive: Boolean? = null,
    val delegationEmployeeId: Int? = null,
    val delegationEmployeeName: String? = null,
    val delegationEmployeePosition: String? = null,
    val delegationEmployeePhotoUrl: String? = null,
    val reassignmentIsActive: Boolean? = null,
    val reassignmentType: UnaMigrationReassignmentSettingsType = UnaMigrationReassignmentSettingsType.ANY,
    val isResetEmployees: Boolean = false,
    val isResetDepartments: Boolean = false
)
