/*
 * Finds the default system printer in the printer list held by the print settings repository,
 * reading only the list's current value instead of following later changes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

class GetDefaultSystemPrinterUseCase constructor(
    private val printSettingsRepository: PrintSettingsRepository,
) {

    /**
     * first() suspends until the flow emits once, then stops collecting. The first printer that is
     * SYSTEM, default, and neither markdown nor thermal wins. The result is null when none match
     * or the list is empty.
     */
    suspend operator fun invoke(): Printer? {
        return printSettingsRepository.printersFlow.first().find {
            it.type == PrinterType.SYSTEM &&
                it.isDefault &&
                !it.isMarkdown &&
                !it.isThermo
        }
    }
}
