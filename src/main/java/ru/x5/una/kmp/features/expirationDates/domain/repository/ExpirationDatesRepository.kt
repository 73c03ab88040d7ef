/*
 * Describes the data source for expiration dates: a paged product stream in dataFlow, calls that
 * load or refresh it by group ids, and single lookups of products, product info and groups.
 */
package ru.x5.una.kmp.features.expirationDates.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.una.kmp.pagination.base.PagingState

interface ExpirationDatesRepository {

    /** State of the view data. */
    val dataFlow: Flow<PagingState<Product>>

    suspend fun refresh(merchIds: List<String>)

    suspend fun fetchProducts(merchandiseGroupIds: List<String>)

    /**
     * Returns the marking-check feature's DataProductInfo, not this feature's Product.
     */
    suspend fun getProductInfo(itemId: String) : DataProductInfo

    suspend fun getMerchandiseGroups(): List<MerchantId>

    suspend fun getExpirationDatesProduct(plu: String) : Product
}
