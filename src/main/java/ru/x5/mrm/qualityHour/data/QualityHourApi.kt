/*
 * Retrofit interface for the quality hour backend. It lists departments, pages through one
 * department's items, saves an item's stacks, and adds or updates an item. Every call is a suspend
 * function, so it runs inside a coroutine. Retrofit returns the parsed body or throws when the
 * request fails.
 */
package ru.x5.mrm.qualityHour.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.pagination.cursor.api.model.CursorPageResponse
import ru.x5.mrm.qualityHour.data.request.ItemStackRequest
import ru.x5.mrm.qualityHour.data.request.UpdateItemRequest
import ru.x5.mrm.qualityHour.data.response.DepartmentResponse
import ru.x5.mrm.qualityHour.data.response.QualityHourItemResponse
import ru.x5.mrm.qualityHour.data.response.QualityHourItemStacksResponse

interface QualityHourApi {

    /**
     * Returns all departments with their counts in one unpaged response.
     */
    @GET("api/quality_hour/departments/")
    suspend fun fetchDepartments(): List<DepartmentResponse>

    /**
     * Cursor-paged: page_size caps each page; no cursor (the first page) leaves the parameter out.
     */
    @GET("api/quality_hour/departments/{id}/items/")
    suspend fun fetchItemsPage(
        @Path("id") departmentId: Int,
        @Query("cursor") cursor: String?,
        @Query("page_size") pageSize: Int,
    ): CursorPageResponse<QualityHourItemResponse>

    /**
     * Sends one item's stack list with PATCH; the item id is a String path segment, unlike the Int
     * department id.
     */
    @PATCH("api/v1/items/{item_id}/item_stacks/")
    suspend fun saveItemStacks(
        @Path("item_id") itemId: String,
        @Body itemStacks: List<ItemStackRequest>,
    ): QualityHourItemStacksResponse

    /**
     * The same POST endpoint serves both adding and updating an item and answers with an item
     * response.
     */
    @POST("api/items/")
    suspend fun addOrUpdateItem(
        @Body request: UpdateItemRequest,
    ): QualityHourItemResponse
}
