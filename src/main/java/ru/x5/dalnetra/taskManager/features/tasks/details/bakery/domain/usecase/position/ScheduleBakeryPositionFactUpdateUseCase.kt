/*
 * Validates the quantity, then asks the repository to schedule an update for the position. It
 * returns nothing, and an out-of-range quantity throws before the repository is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository

class ScheduleBakeryPositionFactUpdateUseCase(
    private val repository: BakeryFactSessionRepository,
) {

    suspend operator fun invoke(positionId: String, factQty: Int) {
        requireValidBakeryFactQty(factQty)
        repository.scheduleUpdate(positionId, factQty)
    }
}
