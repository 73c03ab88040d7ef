/*
 * Retrofit declarations for the basket endpoints. One call lists a page of items, filtered by
 * status ids, category ids and reason code and sorted by ordering. The others create, update and
 * remove items and delete item stacks. Every call sends the basket type as the "type" query
 * parameter.
 */
package ru.x5.mrm.domain.basket

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.mrm.domain.product.model.DeleteItemStackRequest
import ru.x5.mrm.domain.product.model.ProductResponse

interface BasketApi {

    /**
     * Retrofit leaves out null filters, and each list element is sent as its own repeated query
     * parameter.
     */
    @GET("api/v2/basket/")
    suspend fun getPagedBasket(
        @Query("type") basketType: String,
        @Query("item_in_basket__status") statuses: List<Int>?,
        @Query("item_info__category_id") categoriesIds: List<String>?,
        @Query("ordering") ordering: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("item_in_basket__reason_code") reason: String?
    ): BasketPagingResponse

    /**
     * Same path, method and body as updateItems, but this call ignores the response body.
     */
    @PATCH("/api/v2/basket/items/")
    suspend fun updateCompletable(
        @Query("type") basketType: String,
        @Body items: List<UpdateItemRequest>
    )

    @HTTP(method = "DELETE", path = "/api/v1/basket/items/{item_id}/item_stacks/", hasBody = true)
    suspend fun deleteItemStacks(
        @Path("item_id") itemId: String,
        @Query("type") basketType: String,
        @Body list: List<DeleteItemStackRequest>
    ): BasketResponse

    @PATCH("/api/v2/basket/items/")
    suspend fun updateItems(
        @Query("type") basketType: String,
        @Body items: List<UpdateItemRequest>
    ): List<ProductResponse>

    @POST("/api/v2/basket/items/")
    suspend fun createItems(
        @Query("type") basketType: String,
        @Body items: List<UpdateItemRequest>
    ): List<ProductResponse>

    @DELETE("/api/v1/basket/items/{item_id}/")
    suspend fun removeItemFromBasket(
        @Path("item_id") itemId: String,
        @Query("type") basketType: String
    )
}
