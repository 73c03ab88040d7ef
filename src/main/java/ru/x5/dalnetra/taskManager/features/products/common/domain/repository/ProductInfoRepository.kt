/*
 * Domain contract that suspends while loading product info for a given list of PLU strings.
 */
package ru.x5.dalnetra.taskManager.features.products.common.domain.repository

import ru.x5.dalnetra.taskManager.features.products.common.domain.model.ProductInfo

interface ProductInfoRepository {
    suspend fun getProductsInfo(pluList: List<String>): List<ProductInfo>
}
