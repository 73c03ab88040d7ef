/*
 * Declares Retrofit suspend endpoints for local inventories: listing them by status, creating one
 * for a device, and searching baskets by criteria. Each call suspends until the response is parsed
 * into the returned model.
 */
package ru.x5.mrm.inventory.local.data.list

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.x5.mrm.inventory.local.data.list.model.InventoriesResponse
import ru.x5.mrm.inventory.local.data.list.model.InventoryResponse
import ru.x5.mrm.inventory.local.data.list.model.NewInventoryRequest
import ru.x5.mrm.inventory.local.data.list.model.SearchBasketsRequest
import ru.x5.mrm.inventory.local.data.list.model.SearchBasketsResponse

interface InventoryLocalListApi {

    @GET("api/local-inventories")
    suspend fun fetchInventories(
        @Query("statusCodes") statusCodes: List<Int>,
        @Query("limit") limit: Int = 1000,
    ): InventoriesResponse

    @POST("api/local-inventories")
    suspend fun newInventory(
        @Query("deviceId") deviceId: String,
        @Body request: NewInventoryRequest,
    ): InventoryResponse

    @POST("api/baskets/criteria/search")
    suspend fun searchBaskets(
        @Body body: SearchBasketsRequest
    ): List<SearchBasketsResponse>
}
