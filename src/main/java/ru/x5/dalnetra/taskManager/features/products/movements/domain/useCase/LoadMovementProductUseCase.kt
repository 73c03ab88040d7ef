/*
 * Loads a product's movements through MovementProductRepository, first turning the typed grouping
 * criterion into the repository's string form.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.domain.useCase

import ru.x5.dalnetra.taskManager.features.products.movements.domain.mapper.toRequestString
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.SalesGroupCriteria
import ru.x5.dalnetra.taskManager.features.products.movements.domain.repository.MovementProductRepository

@Deprecated("")
class LoadMovementProductUseCase(
    private val repository: MovementProductRepository
) {

    /**
     * A null criterion, which is the default, reaches the repository as null. Any other value is
     * sent as its enum name, so BY_DAYS becomes "BY_DAYS". plu and limit pass through unchanged.
     */
    suspend operator fun invoke(plu: String, limit: Int, salesGroupCriteria: SalesGroupCriteria? = null): MovementProduct {
        return repository.loadMovements(plu, limit, salesGroupCriteria?.toRequestString())
    }
}
