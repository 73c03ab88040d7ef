package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.InventoryFullDetailsResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse

/**
 * Each call builds a FivePostRequest and hands it to the client only as a request attribute, plus
 * its HTTP method.
 */
class FivePostKtorApi constructor(
    private val client: HttpClient
) : FivePostApi {

    // A body that cannot be transformed into the response type yields null.
    override suspend fun getActiveInventory(storeName: String): InventoryResponse? =
        try {
            val request: FivePostRequest = FivePostRequest.InventoryActive(storeName)
            client.request {
                // The block sets no URL. The key is matched by this name string, so it must stay
                // identical in all three calls and wherever the attribute is read.
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
            }.body<InventoryResponse?>()
        } catch (e: NoTransformationFoundException) {
            null
        }

    /**
     * As with active inventory, a body that cannot be transformed yields null.
     */
    override suspend fun getInventoryDetails(inventoryId: String): InventoryFullDetailsResponse? =
        try {
            val request: FivePostRequest = FivePostRequest.InventoryFullDetails(inventoryId)
            client.request {
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
            }.body<InventoryFullDetailsResponse?>()
        } catch (e: NoTransformationFoundException) {
            null
        }

    /**
     * There is no catch here, so an untransformable body throws NoTransformationFoundException to
     * the caller instead of giving null or an empty list.
     */
    override suspend fun getUnscannedInventoryParcels(inventoryId: String): List<UnscannedInventoryParcelResponse> {
        val request: FivePostRequest = FivePostRequest.InventoryParcelsUnscanned(inventoryId)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body<List<UnscannedInventoryParcelResponse>>()
    }

}
