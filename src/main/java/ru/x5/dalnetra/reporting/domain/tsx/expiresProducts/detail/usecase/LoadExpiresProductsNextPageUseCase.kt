/*
 * Wraps the repository's next-page call as an invokable use case, forwarding the given string
 * unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.repository.ExpiresProductsDetailRepository

class LoadExpiresProductsNextPageUseCase(
    private val repository: ExpiresProductsDetailRepository
) {
    /**
     * Adds no validation or caching, so failures from getNext reach the caller directly.
     */
    suspend operator fun invoke(nextUrl: String): ExpiresProductsDetailModel {
        return repository.getNext(nextUrl)
    }
}
