/*
 * Exposes the repository's settingsFlow unchanged so callers can observe print settings. By
 * contrast, getSettings gives a single nullable snapshot.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class SubscribeOnPrintSettingsUseCase(private val repository: PrintSettingsRepository) {

    operator fun invoke(): Flow<PrintSettings> = repository.settingsFlow
}
