/*
 * Implements the shelf-stocking API over a Ktor HttpClient handed to BaseApiImpl. Each method
 * POSTs its request object as the body to the matching ShelfStockingApi.Urls path and decodes the
 * response body into the declared return type. Both calls go through gkClient and setup, which
 * come from the base class.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageBindParametersRequest
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistribution
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistributionCriteria
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageInfoResponse

class ShelfStockingApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient), ShelfStockingApi {

    override suspend fun bindItemToStorage(request: ItemStorageBindParametersRequest): ItemStorageInfoResponse =
        gkClient.post(ShelfStockingApi.Urls.bindItemToStorage()) {
            // setup gets this request builder and an empty list before the body is set.
            setup(this, emptyList())
            setBody(request)
        }.body()

    /**
     * body() takes its target type from the return type, so the response is decoded as a list of
     * distributions.
     */
    override suspend fun searchDistributions(request: ItemStorageDistributionCriteria): List<ItemStorageDistribution> =
        gkClient.post(ShelfStockingApi.Urls.searchDistributions()) {
            setup(this, emptyList())
            setBody(request)
        }.body()

}
