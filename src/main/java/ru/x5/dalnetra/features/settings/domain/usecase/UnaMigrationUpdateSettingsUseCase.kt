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
        // This runs before the resets. Each reset runs whenever its flag is set, even if nothing
        // else changed.
        updateReassignmentAndDelegation(currentSettings, updatedSettings)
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
        // Only fields that differ are sent to the server. Unchanged fields are passed as null.
        val isRequired = isReassignmentActiveRequired
                || isReassignmentTypeRequired
                || isDelegationActiveRequired
                || isDelegationEmployeeIdRequired
        // If nothing changed, neither the server request nor the local writes happen.
        if (!isRequired) {
            return
        }

        // запрос на обновление
        repository.updateReassignmentAndDelegation(
            delegationIsActive = if (isDelegationActiveRequired) updatedSettings.delegationIsActive else null,
            delegationEmployeeId = if (isDelegationEmployeeIdRequired) updatedSettings.delegationEmployeeId else null,
            reassignmentIsActive = if (isReassignmentActiveRequired) updatedSettings.reassignmentIsActive else null,
            reassignmentType = if (isReassignmentTypeRequired) {
                // The server gets the enum name in lowercase. The local copy below stores it in
                // uppercase.
                updatedSettings.reassignmentType.name.toDefaultLowerCase()
            } else {
                null
            },
        )

        // локальное обновление настроек
        repository.updateLocalParams(
            settingsType = UnaMigrationSettingsType.DELEGATION,
            isActive = updatedSettings.delegationIsActive!!,
            params = UnaMigrationReassignmentEmployeeId(updatedSettings.delegationEmployeeId).toJson(),
        )
        // Both local entries are rewritten whenever any field changed. Both isActive flags must be
        // non-null here, or !! throws after the server request has already been sent.
        repository.updateLocalParams(
            settingsType = UnaMigrationSettingsType.REASSIGNMENT,
            isActive = updatedSettings.reassignmentIsActive!!,
            params = updatedSettings.reassignmentType.name.toDefaultUpperCase(),
        )
    }
}
