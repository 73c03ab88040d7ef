/*
 * Declares the Retrofit suspend calls to the GK service for local inventories. They list
 * inventories by status, create one from a PLU list, and read or patch one together with its
 * positions. They also look up an item within an inventory and add, update or delete a position.
 * No path starts with a slash, so Retrofit appends each one to the base URL's path.
 */
package ru.x5.mrm.inventory.local.v2.data

import ru.x5.mrm.inventory.local.v2.data.model.api.gk.AddLocalInventoryPositionRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.ChangeLocalInventoryRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.CreateLocalInventoryRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryItemInformationResponse
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryPositionResponse
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryResponse
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryWithPositionsResponse
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.UpdateLocalInventoryPositionRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GkLocalInventoryApi {

    /**
     * Retrofit adds one status query parameter for each list element. A null or empty list sends
     * no status parameter at all.
     */
    @GET("api/inventories/local-inventories")
    suspend fun getLocalInventoriesV2(
        @Query("status") statuses: List<String>?,
    ): List<LocalInventoryResponse>

    @POST("api/inventories/local-inventories/create/from-plu-list")
    suspend fun createLocalInventoryV2(
        @Body request: CreateLocalInventoryRequest,
    ): LocalInventoryResponse

    /**
     * Returns the inventory with its positions, the same response type as the PATCH below.
     */
    @GET("api/inventories/local-inventories/{inventoryId}")
    suspend fun getLocalInventoryV2(
        @Path("inventoryId") inventoryId: Long,
    ): LocalInventoryWithPositionsResponse

    @PATCH("api/inventories/local-inventories/{inventoryId}")
    suspend fun changeLocalInventoryV2(
        @Path("inventoryId") inventoryId: Long,
        @Body request: ChangeLocalInventoryRequest,
    ): LocalInventoryWithPositionsResponse

    /**
     * Both values travel as query parameters and are URL-encoded by Retrofit.
     */
    @GET("api/inventories/local-inventories/item-information")
    suspend fun getLocalInventoryItemInformation(
        @Query("itemCode") itemCode: String,
        @Query("inventoryId") inventoryId: Long,
    ): LocalInventoryItemInformationResponse

    @POST("api/inventories/local-inventories/{inventoryId}/position")
    suspend fun addLocalInventoryPositionV2(
        @Path("inventoryId") inventoryId: Long,
        @Body request: AddLocalInventoryPositionRequest,
    ): LocalInventoryPositionResponse

    /**
     * Shares its path with the POST above, so only the HTTP method and request type tell them
     * apart. The path carries no PLU, unlike the DELETE below.
     */
    @PATCH("api/inventories/local-inventories/{inventoryId}/position")
    suspend fun updateLocalInventoryPositionV2(
        @Path("inventoryId") inventoryId: Long,
        @Body request: UpdateLocalInventoryPositionRequest,
    ): LocalInventoryPositionResponse

    /**
     * The plu goes into the path and is URL-encoded. The function returns Unit, so any response
     * body is discarded.
     */
    @DELETE("api/inventories/local-inventories/{inventoryId}/position/{plu}")
    suspend fun deleteLocalInventoryPositionV2(
        @Path("inventoryId") inventoryId: Long,
        @Path("plu") plu: String,
    )
}
