/*
 * Returns the repository's stream of printers paired with their layouts, without transformation;
 * any caching, ordering or emission timing comes from the repository.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class SubscribeOnPrinterWithLayoutsUseCase(
    private val repository: PrintSettingsRepository
) {
    operator fun invoke(): Flow<List<PrinterWithLayouts>> = repository.printersWithLayoutsFlow
}
