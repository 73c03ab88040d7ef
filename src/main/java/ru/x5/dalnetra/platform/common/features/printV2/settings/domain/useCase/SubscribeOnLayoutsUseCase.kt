/*
 * Exposes the repository's layoutsFlow so callers can observe layout lists. The flow is returned
 * as is, with no filtering or mapping.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class SubscribeOnLayoutsUseCase(private val repository: PrintSettingsRepository) {

    operator fun invoke(): Flow<List<Layout>> = repository.layoutsFlow
}
