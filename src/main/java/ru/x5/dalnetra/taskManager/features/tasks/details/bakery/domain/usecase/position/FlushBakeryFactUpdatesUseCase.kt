/*
 * Suspends until the fact session repository has flushed and awaited all pending fact updates.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository

class FlushBakeryFactUpdatesUseCase(
    private val repository: BakeryFactSessionRepository
) {
    suspend operator fun invoke() {
        repository.flushAndAwaitAll()
    }
}
