/*
 * Declares the suspend operations for reading settings and employee-department data, triggering
 * two resets and writing settings back.
 */
package ru.x5.dalnetra.features.settings.domain.repository

import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployeesWithDepartmentsWrapper
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettingsType

interface UnaMigrationSettingsRepository {
    suspend fun getEmployeesWithDepartments(): List<UnaMigrationEmployeesWithDepartmentsWrapper>
    suspend fun getSettings(): UnaMigrationSettings
    suspend fun resetDepartmentsToCategory()
    suspend fun resetEmployeesToDepartments()
    /**
     * Picks the setting by its UnaMigrationSettingsType and passes params as one plain string.
     */
    suspend fun updateLocalParams(settingsType: UnaMigrationSettingsType, isActive: Boolean, params: String)
    /**
     * Here reassignmentType is a String, while UnaMigrationSettings holds it as the enum type, so
     * callers must convert between the two.
     */
    suspend fun updateReassignmentAndDelegation(
        delegationIsActive: Boolean?,
        delegationEmployeeId: Int?,
        reassignmentIsActive: Boolean?,
        reassignmentType: String?
    )
}
