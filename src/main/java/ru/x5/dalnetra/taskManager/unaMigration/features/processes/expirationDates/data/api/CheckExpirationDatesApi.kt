/*
 * Declares the suspend calls that load merchandise groups, a page of products filtered by
 * merchandise group ids, and one product by plu. The mapper files turn the response models these
 * calls return into domain objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ExpirationDatesProductsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.MerchandiseGroupResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.MerchantGroupIdsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ProductItemResponse

interface CheckExpirationDatesApi {
    suspend fun getMerchantIdsUI3(): List<MerchandiseGroupResponse>

    suspend fun getMerchantIds(): List<MerchantGroupIdsResponse>

    /**
     * The limit and page arguments select one page of the products in the listed groups.
     */
    suspend fun getExpirationDatesProducts(
        merchandiseGroupIds: List<String>,
        limit: Int,
        page: Int,
        ): ExpirationDatesProductsResponse

    suspend fun getExpirationDatesProduct(
        plu: String
    ): ProductItemResponse

}
