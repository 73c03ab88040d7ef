/*
 * Declares the Retrofit suspend endpoints for a roll cage: reading it, patching its status, and
 * adding, changing or deleting its items. The calls on the whole cage are addressed by the roll
 * cage number. The calls on a single item are addressed by a roll cage id and the item's plu.
 */
package ru.x5.mrm.rollcages.manage.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import ru.x5.mrm.rollcages.manage.data.api.request.AddRollCageItemRequest
import ru.x5.mrm.rollcages.manage.data.api.request.UpdateRollCageItemRequest
import ru.x5.mrm.rollcages.manage.data.api.request.UpdateRollCageRequest
import ru.x5.mrm.rollcages.manage.data.api.response.RollCageResponse
import ru.x5.mrm.rollcages.manage.data.api.response.UpdateRollCageItemResponse

interface ManageApi {

    @GET("api/pallet-sorting/rollcages/{roll_cage_number}/")
    suspend fun fetchRollCage(
        @Path("roll_cage_number") rollCageNumber: String,
    ): RollCageResponse

    @PATCH("api/pallet-sorting/rollcages/{roll_cage_number}/")
    suspend fun updateRollCage(
        @Path("roll_cage_number") rollCageNumber: String,
        @Body request: UpdateRollCageRequest,
    ): RollCageResponse

    @POST("api/pallet-sorting/rollcages/{roll_cage_number}/add_item/")
    suspend fun addRollCageItem(
        @Path("roll_cage_number") rollCageNumber: String,
        @Body request: AddRollCageItemRequest,
    ): RollCageResponse

    /**
     * Uses roll_cage_id rather than the number the calls above take, and returns an item response
     * instead of the whole cage.
     */
    @PATCH("api/pallet-sorting/rollcages/{roll_cage_id}/items/{plu}/")
    suspend fun updateRollCageItem(
        @Path("roll_cage_id") rollCageId: String,
        @Path("plu") plu: String,
        @Body request: UpdateRollCageItemRequest,
    ): UpdateRollCageItemResponse

    /**
     * Returning Response means a non-2xx status comes back for the caller to check rather than
     * being thrown, as it is for the other methods.
     */
    @DELETE("api/pallet-sorting/rollcages/{roll_cage_id}/items/{plu}/")
    suspend fun deleteRollCageItem(
        @Path("roll_cage_id") rollCageId: String,
        @Path("plu") plu: String,
    ): Response<Unit>
}
