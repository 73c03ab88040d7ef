/*
 * Returns the repository's BakeryFactSessionState flow as is, adding no mapping, filtering or
 * validation of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository

class ObserveBakeryFactSyncStateUseCase(
    private val repository: BakeryFactSessionRepository,
) {

    operator fun invoke(): Flow<BakeryFactSessionState> = repository.state
}
