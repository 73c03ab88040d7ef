/*
 * Applies a settings edit by comparing the old and new Settings snapshots. Reassignment and
 * delegation fields that differ go to the repository as a partial update, and the local delegation
 * and reassignment parameters are then rewritten from the new snapshot. Employee and department
 * resets run afterwards, in that order, based on the new snapshot's flags.
 */
package ru.x5.mrm.settings.domain

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.core.model.ReassignmentEmployeeId
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.settings.data.SettingsRepository

class UpdateSettingsUseCase(private val repository: SettingsRepository) {

    /**
     * Resets run even when no reassignment or delegation field differs, because they depend only
     * on the flags in updatedSettings.
     */
    suspend fun update(currentSettings: Settings, updatedSettings: Settings) {
        updateReassignmentAndDelegation(
            currentSettings = currentSettings,
            updatedSettings = updatedSettings
        )
        if (updatedSettings.isResetEmployees) {
            repository.resetEmployeesToDepartments()
        }

        if (updatedSettings.isResetDepartments) {
            repository.resetDepartmentsToCategory()
        }
    }

    private suspend fun updateReassignmentAndDelegation(currentSettings: Settings, updatedSettings: Settings) {
        val reassignmentIsActiveRequired = currentSettings.reassignmentIsActive != updatedSettings.reassignmentIsActive
        val reassignmentTypeRequired = currentSettings.reassignmentType != updatedSettings.reassignmentType
        val delegationIsActiveRequired = currentSettings.delegationIsActive != updatedSettings.delegationIsActive
        val delegationEmployeeIdRequired = currentSettings.delegationEmployeeId != updatedSettings.delegationEmployeeId

        // For example, if only delegationEmployeeId changed, isRequired is true and the repository
        // call gets the new id with the other three arguments null.
        val isRequired = reassignmentIsActiveRequired
                || reassignmentTypeRequired
                || delegationIsActiveRequired
                || delegationEmployeeIdRequired

        if (isRequired) {
            // Only changed values are sent to the server; unchanged ones go as null
            val reassignmentIsActive = if (reassignmentIsActiveRequired) updatedSettings.reassignmentIsActive else null
            // The server receives the lowercased enum name, while the local REASSIGNMENT entry
            // stores the uppercased name.
            val reassignmentType = if (reassignmentTypeRequired) updatedSettings.reassignmentType.name.toDefaultLowerCase() else null
            val delegationIsActive = if (delegationIsActiveRequired) updatedSettings.delegationIsActive else null
            val delegationId = if (delegationEmployeeIdRequired) updatedSettings.delegationEmployeeId else null

            repository.updateReassignmentAndDelegation(
                delegationIsActive = delegationIsActive,
                delegationEmployeeId = delegationId,
                reassignmentIsActive = reassignmentIsActive,
                reassignmentType = reassignmentType,
            )

            // Json is looked up in the global Koin container on each call instead of being
            // injected, so a Json definition must be registered before this runs.
            val json: Json = GlobalContext.get().get()
            // A local entry is rewritten from the full updated values whenever its flag is
            // non-null, even if that field itself did not change. A null flag skips the local
            // write.
            updatedSettings.delegationIsActive?.let { delegationActive ->
                repository.updateLocalParams(
                    settingsType = SettingsType.DELEGATION,
                    isActive = delegationActive,
                    params = json.encodeToString(ReassignmentEmployeeId.serializer(), ReassignmentEmployeeId(updatedSettings.delegationEmployeeId)),
                )
            }

            updatedSettings.reassignmentIsActive?.let { reassignmentActive ->
                repository.updateLocalParams(
                    settingsType = SettingsType.REASSIGNMENT,
                    isActive = reassignmentActive,
                    params = updatedSettings.reassignmentType.name.toDefaultUpperCase(),
                )
            }
        }
    }
}
