/*
 * Retrofit endpoints on one basket-placing path: listing, adding and patching return the resulting
 * items, while both deletes return a Response without a body.
 */
package ru.x5.mrm.layout.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LayoutApi {

    /**
     * A null categoryIds leaves out the query parameter, and a list repeats category_id once for
     * each id.
     */
    @GET("api/basket-placing/")
    suspend fun getBasketItems(@Query("category_id") categoryIds: List<Int>?): List<ItemResponse>

    @POST("api/basket-placing/")
    suspend fun addItemsInBasket(@Body request: List<AddItemRequest>): List<ItemResponse>

    @PATCH("api/basket-placing/")
    suspend fun updateItems(@Body request: List<UpdateItemRequest>): List<ItemResponse>

    @DELETE("api/basket-placing/")
    suspend fun clearBasket(): Response<Unit>

    @DELETE("api/basket-placing/{item_id}/")
    suspend fun deleteItemFromBasket(@Path("item_id") itemId: String): Response<Unit>
}
