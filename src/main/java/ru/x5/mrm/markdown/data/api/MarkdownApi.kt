/*
 * Declares the Retrofit suspend calls for one store's markdown items: a cursor-paged listing, the
 * filter options, marking an item as marked down, adding an item and deleting one. Every call puts
 * the store id in the path. The calls that change an item, marking or adding, return the resulting
 * item as a MarkdownProductResponse.
 */
package ru.x5.mrm.markdown.data.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.mrm.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.mrm.markdown.data.api.model.MarkdownFiltersResponse
import ru.x5.mrm.markdown.data.api.model.MarkdownProductResponse
import ru.x5.mrm.pagination.cursor.api.model.CursorPageResponse

interface MarkdownApi {

    @GET("api/stores/{store_id}/markdown-items/")
    suspend fun fetchMarkdownProductsPage(
        @Path("store_id") storeId: Long,
        @Query("cursor") cursor: String?,
        @Query("page_size") pageSize: Int,
        @Query("category") categories: String?
    ) : CursorPageResponse<MarkdownProductResponse>

    @GET("api/v2/stores/{store_id}/markdown-filters/")
    suspend fun fetchMarkdownFilters(
        @Path("store_id") storeId: Long
    ): MarkdownFiltersResponse

    @POST("api/stores/{store_id}/markdown-items/{markdown-item-id}/markdown_created/")
    suspend fun markdownCreated(
        @Path("store_id") storeId: Long,
        @Path("markdown-item-id") id: String,
        @Body markdownCreatedRequest: MarkdownCreatedRequest
    ): MarkdownProductResponse

    @POST("api/stores/{store_id}/markdown-items/")
    suspend fun addMarkdownProduct(
        @Path("store_id") storeId: Long,
        @Body addMarkdownProductRequest: AddMarkdownProductRequest
    ): MarkdownProductResponse

    /**
     * Declared with no return type, so the call yields Unit and any response body is ignored.
     */
    @DELETE("api/stores/{store_id}/markdown-items/{markdown-item-id}/")
    suspend fun deleteMarkdownProduct(
        @Path("store_id") storeId: Long,
        @Path("markdown-item-id") id: String
    )
}
