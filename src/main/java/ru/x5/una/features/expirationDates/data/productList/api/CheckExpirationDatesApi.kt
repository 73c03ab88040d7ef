package ru.x5.una.features.expirationDates.data.productList.api

import ru.x5.una.features.expirationDates.data.productList.model.ExpirationDatesProductsResponse
import ru.x5.una.features.expirationDates.data.productList.model.ProductItemResponse

/**
 * Contract for expiration-date product requests: one product by PLU, or one page of products for
 * the given merchandise groups.
 */
interface CheckExpirationDatesApi {

    /**
     * Получение информации о продукте по PLU
     */
    suspend fun getExpirationDatesProduct(plu: String): ProductItemResponse

    /**
     * Получение продуктов по группам товаров с постраничной загрузкой
     */
    suspend fun getExpirationDatesProducts(
        merchandiseGroupIds: List<String>,
        limit: Int,
        page: Int
    ): ExpirationDatesProductsResponse

}
