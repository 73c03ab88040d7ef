/*
 * Declares the Retrofit endpoints for pallet-sorting layout: listing departments, listing a
 * department's roll cages by status, reading one roll cage, changing roll cage or item status, and
 * adding an item. Every call is a suspend function, so it must run inside a coroutine. Request
 * bodies are the serializable classes in the request package. A roll cage status change and an
 * item addition both answer with the full roll cage details.
 */
package ru.x5.mrm.rollcages.layout.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.rollcages.layout.data.api.request.AddItemToRollCageRequest
import ru.x5.mrm.rollcages.layout.data.api.request.UpdateItemStatusRequest
import ru.x5.mrm.rollcages.layout.data.api.request.UpdateRollCageStatusRequest
import ru.x5.mrm.rollcages.layout.data.api.response.DepartmentResponse
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageDetailsResponse
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageResponse
import ru.x5.mrm.rollcages.layout.data.api.response.UpdateItemStatusResponse

interface LayoutApi {
    @GET("api/pallet-sorting/departments/")
    suspend fun fetchDepartments(): List<DepartmentResponse>

    /**
     * Retrofit repeats the status parameter once per list element, as in status=a&status=b, and an
     * empty list sends no status parameter.
     */
    @GET("api/pallet-sorting/departments/{department_id}/rollcages/")
    suspend fun fetchRollCages(
        @Path(value = "department_id") departmentId: Int,
        @Query("status") status: List<String>
    ): List<RollCageResponse>

    @GET("api/pallet-sorting/rollcages/{roll_cage_number}/")
    suspend fun fetchRollCageDetails(
        @Path(value = "roll_cage_number") rollCageNumber: String
    ): RollCageDetailsResponse

    @PATCH("api/pallet-sorting/rollcages/{roll_cage_number}/")
    suspend fun updateRollCageStatus(
        @Path(value = "roll_cage_number") rollCageId: String,
        @Body request: UpdateRollCageStatusRequest
    ): RollCageDetailsResponse

    @PATCH("api/pallet-sorting/rollcages/{roll_cage_id}/items/{plu}/")
    suspend fun updateItemStatus(
        @Path(value = "roll_cage_id") rollCageId: String,
        @Path(value = "plu") plu: String,
        @Body request: UpdateItemStatusRequest
    ): UpdateItemStatusResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not relative to the
     * base URL's path.
     */
    @POST("/api/pallet-sorting/rollcages/{roll_cage_number}/add_item/")
    suspend fun addItemToRollCage(
        @Path(value = "roll_cage_number") rollCageNumber: String,
        @Body request: AddItemToRollCageRequest
    ): RollCageDetailsResponse
}
