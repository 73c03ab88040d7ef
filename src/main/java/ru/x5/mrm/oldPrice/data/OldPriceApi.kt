/*
 * Declares suspend Retrofit calls for a task's old-price data: fetch it, patch or add items, patch
 * its state.
 */
package ru.x5.mrm.oldPrice.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OldPriceApi {
    @GET("api/tasks/{id}/")
    suspend fun getOldPrice(@Path("id") id: String): OldPriceResponse

    /**
     * The leading slash resolves this path from the base URL's host root, unlike the relative GET
     * and state paths.
     */
    @PATCH("/api/tasks/{id}/items/")
    suspend fun updateItems(@Path("id") id: String, @Body requestBody: List<UpdateItemStatusRequestBody>): OldPriceResponse

    @PATCH("api/tasks/{id}/state/")
    suspend fun updateTaskState(@Path("id") id: String, @Body stateRequestBody: UpdateStateRequestBody): ChangeStateResponse

    @POST("/api/tasks/{id}/items/")
    suspend fun addItems(
        @Path("id") id: String,
        @Body requestBody: List<AddItemRequestBody>
    ): OldPriceResponse
}
