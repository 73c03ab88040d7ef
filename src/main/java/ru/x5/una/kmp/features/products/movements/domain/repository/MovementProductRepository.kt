package ru.x5.una.kmp.features.products.movements.domain.repository

import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct

interface MovementProductRepository {
    /**
     * Always returns a non-null MovementProduct, even when plu is null.
     */
    suspend fun loadMovements(
        plu: String?,
        limit: Int
    ): MovementProduct
}
