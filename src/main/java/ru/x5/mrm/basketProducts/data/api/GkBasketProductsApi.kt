/*
 * Retrofit interface for the GK basket endpoints. Every call suspends. Add and update send lists
 * of ProductRequest and return a ProductResponse, and delete sends item identifiers as strings and
 * returns nothing. getProducts has a leading slash, so Retrofit resolves it from the host root
 * rather than from any path in the base URL.
 */
package ru.x5.mrm.basketProducts.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.x5.mrm.basketProducts.data.api.model.BasketItemsExtendedResponse
import ru.x5.mrm.basketProducts.data.api.model.ProductRequest
import ru.x5.mrm.basketProducts.data.api.model.ProductResponse
import ru.x5.mrm.basketProducts.data.api.model.SearchBasketsRequest
import ru.x5.mrm.basketProducts.data.api.model.SearchBasketsResponse

/**
 * Update and delete target one basket through the id path segment, while add merges without one.
 */
interface GkBasketProductsApi {
    //Добавление товара в корзину
    @POST("api/baskets/merge")
    suspend fun addProduct(
        @Body body: List<ProductRequest>
    ): ProductResponse


    //Обновления продукта в корзинах
    @POST("api/baskets/{id}/items/update")
    suspend fun updateProduct(
        @Path("id") id: Long,
        @Body body: List<ProductRequest>
    ): ProductResponse


    //Удаление продукта
    @POST("api/baskets/{id}/items/remove")
    suspend fun deleteProduct(
        @Path("id") id: Long,
        @Body body: List<String>
    )

    /**
     * Takes a single criteria object and returns every matching basket.
     */
    @POST("api/baskets/criteria/search")
    suspend fun searchBaskets(
        @Body body: SearchBasketsRequest
    ): List<SearchBasketsResponse>

    //Получить актуальное состояние корзины пользователя с данными о продуктах
    @GET("/api/baskets/{basketId}/items")
    suspend fun getProducts(
        @Path("basketId") basketId: Long
    ): List<BasketItemsExtendedResponse>
}
