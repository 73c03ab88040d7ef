/*
 * Fetches product details for a list of PLUs from the product API, scoped to the current store's
 * SAP code read from StoreInfoStorage. Each response is then mapped to the domain ProductInfo.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.products.common.data.api.ProductInfoApi
import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoRequest
import ru.x5.dalnetra.taskManager.features.products.common.data.model.mapper.toProductInfo
import ru.x5.dalnetra.taskManager.features.products.common.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.features.products.common.domain.repository.ProductInfoRepository

internal class ProductInfoRepositoryImpl(
    private val productInfoApi: ProductInfoApi,
    private val storeInfoStorage: StoreInfoStorage,
) : ProductInfoRepository {
    override suspend fun getProductsInfo(pluList: List<String>): List<ProductInfo> {
        // Throws a NullPointerException if no store info is stored or it has no SAP code, so store
        // info must be saved before this is called.
        val sapId = storeInfoStorage.get()?.sapCode!!
        val request = ProductInfoRequest(pluList)
        // Products with an unknown unit are skipped
        return productInfoApi.getProducts(sapId, request).mapNotNull { response ->
            response.toProductInfo()
        }
    }
}
