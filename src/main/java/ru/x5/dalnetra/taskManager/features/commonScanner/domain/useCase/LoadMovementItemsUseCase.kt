/*
 * Loads movement items for a PLU by delegating directly to the single-scan repository, returning
 * its list unchanged.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

class LoadMovementItemsUseCase(private val repository: SingleScanRepository) {

    suspend operator fun invoke(plu: String): List<MovementsItem> {
        return repository.getMovementItems(plu)
    }
}
