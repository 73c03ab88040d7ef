/*
 * Passes through the repository's printersWithLayoutsFlow, giving callers printers paired with
 * layouts. This class adds no filtering or mapping and starts no fetch itself.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterWithLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class SubscribeOnPrinterWithLayoutsUseCase(private val repository: PrintSettingsRepository) {

    operator fun invoke(): Flow<List<PrinterWithLayouts>> = repository.printersWithLayoutsFlow
}
