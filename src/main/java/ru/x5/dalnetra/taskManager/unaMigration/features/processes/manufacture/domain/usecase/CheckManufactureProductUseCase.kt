/*
 * Invokable use case that looks up a manufacture product by item id through the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository.ManufactureRepository

@Deprecated("")
class CheckManufactureProductUseCase(
    private val repository: ManufactureRepository,
) {
    suspend operator fun invoke(itemId: String): ManufactureProduct? {
        // Forwards the repository result untouched, null included, so callers handle the missing
        // case.
        return repository.checkManufactureProduct(itemId)
    }
}
