/*
 * Retrofit suspend endpoints for markdown requests: the schedule, a paged and filtered list, and
 * create, fetch, patch, delete, send-on-approval and reject by numeric id. Create and patch share
 * one body type.
 */
package ru.x5.mrm.markdownIndigo.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MarkdownIndigoApi {
    @GET("/api/v1/markdown_requests/schedule/")
    suspend fun loadSchedule(): List<ScheduleItemResponse>

    @POST("/api/v1/markdown_requests/")
    suspend fun createApplication(@Body createApplication: CreateChangeApplicationRequest): ApplicationResponse

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL. A null
     * page or createdAt drops that parameter, and status is repeated once per element.
     */
    @GET("api/v1/markdown_requests/")
    suspend fun loadList(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int,
        @Query("status") status: List<Int?>,
        @Query("created_at") createdAt: String?
    ): ApplicationListResponse

    @GET("/api/v1/markdown_requests/{id}/")
    suspend fun getApplication(@Path("id") id: Int): ApplicationResponse

    @PATCH("/api/v1/markdown_requests/{id}/")
    suspend fun changeApplication(@Path("id") id: Int, @Body changeApplication: CreateChangeApplicationRequest): ApplicationResponse

    /**
     * Returning Response<Unit> hands non-2xx statuses back to the caller instead of throwing.
     */
    @DELETE("/api/v1/markdown_requests/{id}/")
    suspend fun deleteApplication(@Path("id") id: Int): Response<Unit>

    @POST("/api/v1/markdown_requests/{id}/send_on_approval/")
    suspend fun approveApplication(@Path("id") id: Int): ApplicationResponse

    @POST("/api/v1/markdown_requests/{id}/reject/")
    suspend fun rejectApplication(@Path("id") id: Int): ApplicationResponse
}
