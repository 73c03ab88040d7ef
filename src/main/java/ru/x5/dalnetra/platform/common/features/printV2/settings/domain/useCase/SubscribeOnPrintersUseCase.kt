/*
 * Returns the repository's printersFlow unchanged. SubscribeOnSystemPrintersUseCase builds on it,
 * so whatever this flow emits feeds that filtered flow.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class SubscribeOnPrintersUseCase(private val repository: PrintSettingsRepository) {

    operator fun invoke(): Flow<List<Printer>> = repository.printersFlow
}
