/*
 * Saves edited migration settings by comparing the current values with the updated ones. One
 * remote update carries only the reassignment and delegation fields that changed, then the locally
 * stored entries are rewritten, and finally the employee and department resets run if they are
 * flagged. update is the entry point. updateReassignmentAndDelegation returns early when none of
 * the four compared fields differ, and in that case the local entries are also left untouched.
 */
package ru.x5.dalnetra.features.settings.domain.usecase

import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationReassignmentEmployeeId
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettingsType
import ru.x5.dalnetra.features.settings.domain.repository.UnaMigrationSettingsRepository
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase

class UnaMigrationUpdateSettingsUseCase(private val repository: UnaMigrationSettingsRepository) {
    suspend fun update(
        currentSettings: UnaMigrationSettings,
        updatedSettings: UnaMigrationSettings,
    ) {
        // Runs before the resets, so an exception thrown here stops the resets from being
        // requested.
        updateReassignmentAndDelegation(currentSettings, updatedSettings)
        // The reset flags are read only from updatedSettings and take effect even when no other
        // field changed; employees are always reset before departments.
        if (updatedSettings.isResetEmployees) {
            repository.resetEmployeesToDepartments()
        }
        if (updatedSettings.isResetDepartments) {
            repository.resetDepartmentsToCategory()
        }
    }

    private suspend fun updateReassignmentAndDelegation(
        currentSettings: UnaMigrationSettings,
        updatedSettings: UnaMigrationSettings
    ) {
        // проверки параметров, необходимых для запроса
        val isReassignmentActiveRequired =
            currentSettings.reassignmentIsActive != updatedSettings.reassignmentIsActive
        val isReassignmentTypeRequired =
            currentSettings.reassignmentType != updatedSettings.reassignmentType
        val isDelegationActiveRequired =
            currentSettings.delegationIsActive != updatedSettings.delegationIsActive
        val isDelegationEmployeeIdRequired =
            currentSettings.delegationEmployeeId != updatedSettings.delegationEmployeeId
        // For example, if only delegationEmployeeId differs, the remote call receives that id and
        // null for the other three arguments, yet both local entries below are still rewritten
        // from updatedSettings.
        val isRequired = isReassignmentActiveRequired
                || isReassignmentTypeRequired
                || isDelegationActiveRequired
                || isDelegationEmployeeIdRequired
        if (!isRequired) {
            return
        }

        // запрос на обновление
        repository.updateReassignmentAndDelegation(
            delegationIsActive = if (isDelegationActiveRequired) updatedSettings.delegationIsActive else null,
            delegationEmployeeId = if (isDelegationEmployeeIdRequired) updatedSettings.delegationEmployeeId else null,
            reassignmentIsActive = if (isReassignmentActiveRequired) updatedSettings.reassignmentIsActive else null,
            reassignmentType = if (isReassignmentTypeRequired) {
                // The enum name is lowercased for the remote request, while the local entry below
                // stores the same name uppercased.
                updatedSettings.reassignmentType.name.toDefaultLowerCase()
            } else {
                null
            },
        )

        // локальное обновление настроек
        updatedSettings.delegationIsActive?.let { isActive ->
            repository.updateLocalParams(
                settingsType = UnaMigrationSettingsType.DELEGATION,
                isActive = isActive,
                params = UnaMigrationReassignmentEmployeeId(updatedSettings.delegationEmployeeId).toJson(),
            )
        }
        // Each local entry that exists is rewritten whenever any field changed; an entry with a
        // null isActive flag (not stored) is skipped.
        updatedSettings.reassignmentIsActive?.let { isActive ->
            repository.updateLocalParams(
                settingsType = UnaMigrationSettingsType.REASSIGNMENT,
                isActive = isActive,
                params = updatedSettings.reassignmentType.name.toDefaultUpperCase(),
            )
        }
    }
}
