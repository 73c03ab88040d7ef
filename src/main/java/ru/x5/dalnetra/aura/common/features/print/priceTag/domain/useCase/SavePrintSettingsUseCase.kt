/*
 * Forwards a settings id and printer to the repository's suspending save, adding no checks or
 * mapping, so it must run inside a coroutine.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

@Deprecated("")
class SavePrintSettingsUseCase(private val printSettingsRepository: PrintSettingsRepository) {
    suspend operator fun invoke(settingsId: Int, printer: Printer) {
        printSettingsRepository.savePrinterSettingsSuspend(settingsId, printer)
    }
}
