/*
 * Returns the settings exactly as the repository provides them, suspending until they arrive, with
 * no checks or changes of its own.
 */
package ru.x5.dalnetra.features.settings.domain.usecase

import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings
import ru.x5.dalnetra.features.settings.domain.repository.UnaMigrationSettingsRepository

class UnaMigrationGetSettingsUseCase(private val repository: UnaMigrationSettingsRepository) {
    suspend operator fun invoke(): UnaMigrationSettings = repository.getSettings()
}
