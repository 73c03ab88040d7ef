/*
 * Exposes the repository's layouts stream as is, with no filtering or mapping, so collectors
 * receive every list the repository emits.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository

@Deprecated("")
class SubscribeOnLayoutsUseCase(
    private val repository: PrintSettingsRepository
) {
    operator fun invoke(): Flow<List<Layout>> = repository.layoutsFlow
}
