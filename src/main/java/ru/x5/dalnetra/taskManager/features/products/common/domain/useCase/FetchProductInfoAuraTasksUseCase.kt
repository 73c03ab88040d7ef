/*
 * Wraps the product info repository in a callable use case that passes the PLU list through
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.products.common.domain.useCase

import ru.x5.dalnetra.taskManager.features.products.common.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.features.products.common.domain.repository.ProductInfoRepository

class FetchProductInfoAuraTasksUseCase(
    private val productInfoRepository: ProductInfoRepository
) {
    /**
     * The operator invoke lets callers write useCase(pluList); the result is exactly what the
     * repository returns, with no filtering or mapping here.
     */
    suspend operator fun invoke(pluList: List<String>): List<ProductInfo> {
        return productInfoRepository.getProductsInfo(pluList)
    }
}
