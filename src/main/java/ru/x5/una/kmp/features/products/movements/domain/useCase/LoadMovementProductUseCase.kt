package ru.x5.una.kmp.features.products.movements.domain.useCase

import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct
import ru.x5.una.kmp.features.products.movements.domain.repository.MovementProductRepository

class LoadMovementProductUseCase(
    private val repository: MovementProductRepository
) {
    /**
     * Passes plu and limit through unchanged; null when the product is not found.
     */
    suspend operator fun invoke(
        plu: String,
        limit: Int
    ): MovementProduct? = repository.loadMovements(plu = plu, limit = limit)
}
