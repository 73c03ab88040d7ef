/*
 * Validates the quantity, then calls the repository's updateAndAwait and returns the
 * BakeryPosition it yields. Unlike the scheduling use case, the caller gets the updated position
 * back.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository

class UpdateBakeryPositionFactUseCase(
    private val repository: BakeryFactSessionRepository,
) {

    suspend operator fun invoke(
        positionId: String,
        factQty: Int,
    ): BakeryPosition {
        // Runs first, so an out-of-range quantity throws and never reaches the repository.
        requireValidBakeryFactQty(factQty)
        return repository.updateAndAwait(
            positionId = positionId,
            factQty = factQty,
        )
    }
}
