/*
 * Retrofit interface for the basket-local-inventory endpoints: cursor-paged fetching, bulk update,
 * bulk add, clearing the basket and deleting one item.
 */
package ru.x5.mrm.inventory.adaptation.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.mrm.pagination.cursor.api.model.CursorPageResponse

interface InventoryLocalApi {

    /**
     * Retrofit leaves out null query values, and each entry in states becomes its own repeated
     * state parameter.
     */
    @GET("api/v2/basket-local-inventory/")
    suspend fun fetchBasketItemsPage(
        @Query(value = "cursor") cursor: String?,
        @Query(value = "page_size") pageSize: Int,
        @Query(value = "category") categories: String?,
        @Query(value = "state") states: List<String>?
    ): CursorPageResponse<ItemResponse>

    @POST("api/basket-local-inventory/update_and_get_all_items/")
    suspend fun updateItems(
        @Body request: List<UpdateItemRequest>
    ): List<ItemResponse>

    @POST("api/basket-local-inventory/items/")
    suspend fun addItemsInBasketSuspend(
        @Body request: List<AddItemRequest>
    ): List<ItemResponse>

    /**
     * Both delete calls return the raw Response, so a non-2xx status does not throw and callers
     * must check it themselves.
     */
    @DELETE("api/basket-local-inventory/items/")
    suspend fun clearBasket(): Response<Unit>

    @DELETE("api/basket-local-inventory/items/{item_id}/")
    suspend fun deleteItemFromBasket(@Path("item_id") itemId: String): Response<Unit>
}
