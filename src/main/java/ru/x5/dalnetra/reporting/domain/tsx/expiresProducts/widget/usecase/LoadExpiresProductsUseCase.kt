/*
 * Invokable use case that fetches the expiring-products widget model straight from the repository,
 * adding no transformation.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.model.ExpiresProductsModel
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.repository.ExpiresProductsRepository

class LoadExpiresProductsUseCase(
    private val repository: ExpiresProductsRepository,
) {
    /**
     * Exceptions from getWidget reach the caller unchanged.
     */
    suspend operator fun invoke(): ExpiresProductsModel {
        return repository.getWidget()
    }
}
