/*
 * Writes the given print settings by forwarding them unchanged to the repository's updateSettings,
 * suspending until that call returns.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class UpdatePrintSettingsUseCase(
    private val repository: PrintSettingsRepository
) {
    suspend operator fun invoke(settings: PrintSettings) = repository.updateSettings(settings)
}
