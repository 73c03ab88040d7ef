/*
 * Loads one page of expired-products detail by turning the load parameters into a repository
 * request and returning the repository's Result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsDetail
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.repository.ExpiredProductsDetailRepository

class LoadExpiredProductsPageUseCase(
    private val expiredProductsDetailRepository: ExpiredProductsDetailRepository
) {
    suspend operator fun invoke(
        params: ExpiredProductsLoadParams
    ): Result<ExpiredProductsDetail> {
        // Page and pageSize become PagingParams page and size, so page 2 with pageSize 20 becomes
        // PagingParams(page = 2, size = 20); the sort passes through as is.
        return expiredProductsDetailRepository.getExpiredProductsDetail(
            paging = PagingParams(page = params.page, size = params.pageSize),
            sort = params.sort
        )
    }
}
