/*
 * Replaces the print settings by passing the given object straight to the repository's
 * updateSettings. This use case adds no validation or merging of its own.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class UpdatePrintSettingsUseCase(private val repository: PrintSettingsRepository) {

    suspend operator fun invoke(settings: PrintSettings) = repository.updateSettings(settings)
}
