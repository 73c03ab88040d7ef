/*
 * Builds the fact session repository from a task repository and a coroutine scope. It returns a
 * DefaultBakeryFactSessionRepository with its default debounce, so callers see only the
 * BakeryFactSessionRepository interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.fact

import kotlinx.coroutines.CoroutineScope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

fun createBakeryFactSessionRepository(
    repository: BakeryTaskRepository,
    coroutineScope: CoroutineScope,
): BakeryFactSessionRepository {
    return DefaultBakeryFactSessionRepository(
        repository = repository,
        coroutineScope = coroutineScope,
    )
}
