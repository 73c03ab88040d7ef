/*
 * Finds the default system printer (one that is neither markdown nor thermo) in the repository's
 * printer list, either as a live flow or as a single suspended read.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

class GetDefaultSystemPrinterUseCase(
    private val repository: PrintSettingsRepository
) {
    operator fun invoke(): Flow<Printer?> {
        // Each printer-list emission maps to its first match, or to null when nothing qualifies,
        // an empty list included.
        return repository.printersFlow.map { printers ->
            printers.find { printer ->
                printer.type == PrinterType.SYSTEM && printer.isDefault
                        && !printer.isMarkdown && !printer.isThermo
            }
        }
    }

    suspend fun getDefaultSystemPrinter(): Printer? {
        // Returns only the current match; later list changes are not seen.
        return invoke().first()
    }
}
