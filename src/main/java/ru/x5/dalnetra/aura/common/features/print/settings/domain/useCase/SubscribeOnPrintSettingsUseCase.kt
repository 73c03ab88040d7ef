/*
 * Hands out the repository's settings stream unchanged; unlike getSettings, its element type is
 * non-null, so collectors receive only settings values.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class SubscribeOnPrintSettingsUseCase(
    private val repository: PrintSettingsRepository
) {
    operator fun invoke(): Flow<PrintSettings> = repository.settingsFlow
}
