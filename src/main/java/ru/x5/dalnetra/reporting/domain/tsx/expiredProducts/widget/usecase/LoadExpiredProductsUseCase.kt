/*
 * Exposes the expired-products fetch as a callable use case, so callers invoke the instance
 * directly.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.model.ExpiredProducts
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.repository.ExpiredProductsRepository

class LoadExpiredProductsUseCase(
    private val expiredProductsRepository: ExpiredProductsRepository,
) {
    /**
     * Passes the repository's result through unchanged, with no caching, mapping or error
     * handling; being suspend, it must be called from a coroutine.
     */
    suspend operator fun invoke(): ExpiredProducts =
        expiredProductsRepository.getExpiredProducts()
}
