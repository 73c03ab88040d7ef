/*
 * Passes through the repository's printers stream unchanged; SubscribeOnSystemPrintersUseCase
 * builds on it and filters each emitted list down to system printers.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class SubscribeOnPrintersUseCase(
    private val repository: PrintSettingsRepository
) {
    operator fun invoke(): Flow<List<Printer>> = repository.printersFlow
}
