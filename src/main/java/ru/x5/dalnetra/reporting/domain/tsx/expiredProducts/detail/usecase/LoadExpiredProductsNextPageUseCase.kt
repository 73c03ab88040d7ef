/*
 * Loads a further page of expired-products detail by passing the given next-page URL straight to
 * the repository and returning its Result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsDetail
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.repository.ExpiredProductsDetailRepository

class LoadExpiredProductsNextPageUseCase(
    private val expiredProductsDetailRepository: ExpiredProductsDetailRepository
) {
    suspend operator fun invoke(nextUrl: String): Result<ExpiredProductsDetail> {
        return expiredProductsDetailRepository.getNext(nextUrl)
    }
}
