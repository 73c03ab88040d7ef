/*
 * Picks the default SYSTEM printer that is neither markdown nor thermo from the repository's
 * printer list, either as a live flow or as a single read.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

class GetDefaultSystemPrinterUseCase(
    private val repository: PrintSettingsRepository
) {
    /**
     * Emits a new result for every list the repository emits, null when nothing matches; if
     * several qualify, the first wins.
     */
    operator fun invoke(): Flow<Printer?> {
        return repository.printersFlow
            .map { printers ->
                printers.firstOrNull {
                    it.type == PrinterType.SYSTEM && it.isDefault && !it.isMarkdown && !it.isThermo
                }
            }
    }

    suspend fun getDefaultSystemPrinter(): Printer? {
        // first() suspends until one list arrives, then stops collecting, so this gives only the
        // current choice.
        return invoke().first()
    }
}
