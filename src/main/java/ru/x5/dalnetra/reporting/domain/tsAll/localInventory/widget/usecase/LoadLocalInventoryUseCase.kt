/*
 * Exposes the repository's local inventory load as a callable object, so callers can invoke the
 * use case directly like a function.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model.LocalInventoryResult
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.repository.LocalInventoryRepository

class LoadLocalInventoryUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
) {
    /**
     * Adds no mapping or error handling, so any exception thrown by the repository reaches the
     * caller unchanged.
     */
    suspend operator fun invoke(): LocalInventoryResult {
        return localInventoryRepository.getLocalInventory()
    }
}
