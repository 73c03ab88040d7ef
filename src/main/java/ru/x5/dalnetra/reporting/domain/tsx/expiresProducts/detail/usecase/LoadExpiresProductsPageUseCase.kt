/*
 * Turns load params plus the separate ui1 and filter values into one repository detail request and
 * returns the page model as is.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.repository.ExpiresProductsDetailRepository

class LoadExpiresProductsPageUseCase(
    private val repository: ExpiresProductsDetailRepository
) {
    suspend operator fun invoke(
        params: ExpiresProductsLoadParams,
        ui1: String?,
        filter: Int?,
    ): ExpiresProductsDetailModel {
        // Only page and pageSize are copied into PagingParams; sort goes as its own argument, and
        // null sort, ui1 or filter are forwarded unchanged.
        return repository.getDetail(
            PagingParams(params.page, params.pageSize),
            params.sort,
            ui1,
            filter
        )
    }
}
