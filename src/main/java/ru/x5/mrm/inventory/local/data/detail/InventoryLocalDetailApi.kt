/*
 * Retrofit endpoints for one local inventory: item search, renaming, reading the inventory and its
 * positions, and adding or deleting positions. Every call is a suspend function, so callers run it
 * from a coroutine. The add and delete calls send expand=positions by default and return the
 * position list the server sends back.
 */
package ru.x5.mrm.inventory.local.data.detail

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.inventory.local.data.list.model.InventoryResponse

interface InventoryLocalDetailApi {

    @POST("api/local-inventories/item-searches")
    suspend fun getItem(
        @Body request: ItemRequest
    ): List<ItemResponse>

    @PUT("api/local-inventories/{id}")
    suspend fun editInventory(
        @Path("id") inventoryId: Long,
        @Query("name") name: String
    )

    /**
     * The device id goes in the query string, next to the inventory id in the path.
     */
    @GET("api/local-inventories/{id}/positions")
    suspend fun getPositions(
        @Path("id") inventoryId: Long,
        @Query("deviceId") deviceId: String
    ): List<InventoryPositionResponse>

    @GET("api/local-inventories/{id}")
    suspend fun getInventory(
        @Path("id") inventoryId: Long
    ): InventoryResponse

    @POST("api/local-inventories/{id}/positions")
    suspend fun addPosition(
        @Path("id") inventoryId: Long,
        @Query("expand") name: String = "positions",
        @Query("client") client: String = "MDE",
        @Body request: AddPositionRequest
    ): List<InventoryPositionResponse>

    @HTTP(method = "DELETE", path = "api/local-inventories/{id}/positions", hasBody = true)
    suspend fun deletePosition(
        @Path("id") inventoryId: Long,
        @Query("expand") name: String = "positions",
        @Body request: DeletePositionRequest
    ): List<InventoryPositionResponse>
}
