/*
 * Declares Retrofit endpoints for full inventories: listing inventories, an inventory's counting
 * areas and controllers, an area's counts, the positions in a count, creating and patching those
 * positions, and looking up an item. The path ids nest, so inventoryId scopes areas, areaId scopes
 * counts and countId scopes positions, and each id comes from the previous list call.
 */
package ru.x5.mrm.inventory.full.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.inventory.full.data.api.detail.model.CountingResponse
import ru.x5.mrm.inventory.full.data.api.detail.model.PositionResponse
import ru.x5.mrm.inventory.full.data.api.list.model.ControllerResponse
import ru.x5.mrm.inventory.full.data.api.list.model.CountingAreaResponse
import ru.x5.mrm.inventory.full.data.api.list.model.FullInventoryResponse
import ru.x5.mrm.inventory.full.data.api.positionCounting.model.CreatePositionRequest
import ru.x5.mrm.inventory.full.data.api.positionCounting.model.PatchPositionRequest

/**
 * Default status filter for fetchInventories, so only started inventories are listed unless the
 * caller passes other statuses.
 */
private const val STATUS_TYPE_STARTED = "STARTED"

interface GkFullInventoryApi {

    /**
     * Retrofit sends each list element as its own "statuses" query parameter, so the defaults
     * yield statuses=STARTED with limit=100.
     */
    @GET("api/full-inventories")
    suspend fun fetchInventories(
        @Query("limit") limit: Int = 100,
        @Query("statuses") statuses: List<String> = listOf(STATUS_TYPE_STARTED),
    ): List<FullInventoryResponse>

    @GET("api/full-inventories/{inventoryId}/areas")
    suspend fun getAvailableAreas(
        @Path("inventoryId") inventoryId: Long,
        @Query("availableCount") availableCount: Boolean,
    ): List<CountingAreaResponse>

    @GET("api/full-inventories/{inventoryId}/controllers")
    suspend fun getControllers(
        @Path("inventoryId") inventoryId: Long,
    ): List<ControllerResponse>

    @GET("api/full-inventories/{inventoryId}/areas/{areaId}/counts")
    suspend fun getCounting(
        @Path("inventoryId") inventoryId: Long,
        @Path("areaId") areaId: Long,
    ): List<CountingResponse>

    @GET("api/full-inventories/{inventoryId}/areas/{areaId}/counts/{countId}/positions")
    suspend fun getPosition(
        @Path("inventoryId") inventoryId: Long,
        @Path("areaId") areaId: Long,
        @Path("countId") countId: Long,
    ): List<PositionResponse>

    /**
     * Sends a single position, whereas patchPosition on the same path takes a list so that several
     * positions can be updated in one request.
     */
    @POST("api/full-inventories/{inventoryId}/areas/{areaId}/counts/{countId}/positions")
    suspend fun createPosition(
        @Path("inventoryId") inventoryId: Long,
        @Path("areaId") areaId: Long,
        @Path("countId") countId: Long,
        @Body body: CreatePositionRequest,
    )

    @PATCH("api/full-inventories/{inventoryId}/areas/{areaId}/counts/{countId}/positions")
    suspend fun patchPosition(
        @Path("inventoryId") inventoryId: Long,
        @Path("areaId") areaId: Long,
        @Path("countId") countId: Long,
        @Body body: List<PatchPositionRequest>,
    )

    /**
     * When expand is null, Retrofit leaves the parameter out entirely. A list sends one expand
     * parameter per element.
     */
    @GET("api/item")
    suspend fun getItem(
        @Query("itemId") itemId: String,
        @Query("expand") expand: List<String>? = null,
    ): ItemResponse
}
