package ru.x5.una.kmp.features.products.movements.domain.repository

import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct

interface MovementProductRepository {
    /**
     * Null when the product is not found.
     */
    suspend fun loadMovements(
        plu: String,
        limit: Int
    ): MovementProduct?
}
