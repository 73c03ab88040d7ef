/*
 * Retrofit suspend endpoints for position counting in a local inventory: load one inventory, patch
 * one of its positions, and search items.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

import ru.x5.mrm.inventory.local.data.detail.ItemRequest
import ru.x5.mrm.inventory.local.data.list.model.InventoryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface PositionCountingApi {
    @GET("api/local-inventories/{id}")
    suspend fun getInventory(@Path("id") inventoryId: Long): InventoryResponse

    /**
     * Both the inventory id and the position id go into the path, and no response body is read.
     */
    @PATCH("api/local-inventories/{id}/positions/{positionId}")
    suspend fun updatePosition(
        @Path("id") inventoryId: Long,
        @Path("positionId") positionId: Long,
        @Body request: UpdatePositionRequest,
    )

    /**
     * Each element of the returned list can be passed to DataItemExpandMapper.
     */
    @POST("api/local-inventories/item-searches")
    suspend fun getItem(
        @Body request: ItemRequest
    ): List<ItemExpandResponse>
}
