/*
 * Declares Retrofit suspend calls for an expiration-check task: fetching it, patching its state,
 * marking items absent in GK, and updating one item's statuses. Each id is put into a path
 * relative to the Retrofit base URL.
 */
package ru.x5.mrm.expirationDate.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ExpirationDateTaskApi {
    /**
     * The body type is returned directly, so a non-2xx reply throws HttpException.
     */
    @GET("api/check-expiration-tasks/{id}/")
    suspend fun getTask(
        @Path("id") id: String,
    ): ExpirationDateTaskResponse

    @PATCH("api/check-expiration-tasks/{id}/")
    suspend fun updateTaskState(
        @Path("id") id: String,
        @Body updateStateRequest: ExpirationDateTaskUpdateStateRequest,
    ): ExpirationDateTaskResponse

    /**
     * Returns Response<Unit>, so a non-2xx status does not throw, and callers must check
     * isSuccessful.
     */
    @POST("api/check-expiration-tasks/{id}/items/update_absent_gk/")
    suspend fun updateTaskItemsAbsentInGk(
        @Path("id") id: String,
        @Body updateItemsAbsentInGkRequestResponse: ExpirationDateTaskUpdateItemsAbsentInGkRequest,
    ): Response<Unit>

    /**
     * Replies with the single updated item rather than the whole task.
     */
    @POST("api/check-expiration-tasks/{id}/items/{item_id}/update_statuses/")
    suspend fun updateTaskItemStatuses(
        @Path("id") id: String,
        @Path("item_id") itemId: String,
        @Body updateItemStatusesRequest: ExpirationDateTaskUpdateItemStatusesRequest,
    ): ExpirationDateItemResponse
}
