/*
 * Declares the pallet-sorting HTTP endpoints as Retrofit suspend functions, so each call runs in a
 * coroutine and returns the parsed body or throws. Pallets are addressed by number, and roll cages
 * and items sit under that pallet number in the path. Each call that changes a pallet's status or
 * its roll cages returns the whole pallet with its roll cages.
 */
package ru.x5.mrm.rollcages.palletSort.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.rollcages.palletSort.data.api.request.BoundingRollCageRequest
import ru.x5.mrm.rollcages.palletSort.data.api.request.UpdateStatusRequest
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletItemResponse
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletResponse
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletWithRollCagesResponse

interface PalletSortApi {
    /**
     * Retrofit repeats a List query once per element, so listOf("a", "b") sends status=a&status=b,
     * and an empty list sends no status parameter.
     */
    @GET("api/pallet-sorting/pallets/")
    suspend fun fetchPallets(
        @Query("status") status: List<String>
    ): List<PalletResponse>

    @GET("api/pallet-sorting/pallets/{pallet_number}/")
    suspend fun fetchPallet(
        @Path("pallet_number") palletNumber: String
    ): PalletWithRollCagesResponse

    /**
     * Shares fetchPallet's path and differs only by PATCH; the body carries the new status as a
     * plain string.
     */
    @PATCH("api/pallet-sorting/pallets/{pallet_number}/")
    suspend fun updatePalletStatus(
        @Path("pallet_number") palletNumber: String,
        @Body request: UpdateStatusRequest,
    ): PalletWithRollCagesResponse

    /**
     * Bind and unbind take the same arguments and differ only in the last path segment; both send
     * the is_manual flag in the body.
     */
    @POST("api/pallet-sorting/pallets/{pallet_number}/rollcages/{roll_cage_number}/bind/")
    suspend fun bindRollCage(
        @Path("pallet_number") palletNumber: String,
        @Path("roll_cage_number") rollCageNumber: String,
        @Body request: BoundingRollCageRequest,
    ): PalletWithRollCagesResponse

    @POST("api/pallet-sorting/pallets/{pallet_number}/rollcages/{roll_cage_number}/unbind/")
    suspend fun unbindRollCage(
        @Path("pallet_number") palletNumber: String,
        @Path("roll_cage_number") rollCageNumber: String,
        @Body request: BoundingRollCageRequest,
    ): PalletWithRollCagesResponse

    /**
     * Lists only the items of one roll cage, while fetchItem finds an item by PLU under the pallet
     * alone.
     */
    @GET("api/pallet-sorting/pallets/{pallet_number}/rollcages/{roll_cage_number}/items/")
    suspend fun fetchRollCageItems(
        @Path("pallet_number") palletNumber: String,
        @Path("roll_cage_number") rollCageNumber: String,
    ): List<PalletItemResponse>

    @GET("api/pallet-sorting/pallets/{pallet_number}/items/{item_plu}/")
    suspend fun fetchItem(
        @Path("pallet_number") palletNumber: String,
        @Path("item_plu") plu: String,
    ): PalletItemResponse

    /**
     * Unlike the pallet updates, this returns only the changed item, not the pallet with its roll
     * cages.
     */
    @PATCH("api/pallet-sorting/pallets/{pallet_number}/items/{item_plu}/")
    suspend fun updateItemStatus(
        @Path("pallet_number") palletNumber: String,
        @Path("item_plu") plu: String,
        @Body request: UpdateStatusRequest,
    ): PalletItemResponse
}
