/*
 * Loads an old price task and then refreshes its product list from Gk, combining both repositories
 * in one suspend call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceProductRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceRepository

@Deprecated("")
class LoadOldPriceUseCase(
    private val oldPriceRepository: OldPriceRepository,
    private val oldPriceProductRepository: OldPriceProductRepository,
) {

    suspend operator fun invoke(taskId: String) {
        // Runs first and must finish before the product refresh starts; if it throws, the refresh
        // is skipped.
        oldPriceRepository.load(taskId)
        oldPriceProductRepository.updateItemListFromGk(taskId)
    }

}
