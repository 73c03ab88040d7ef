/*
 * Retrofit endpoints for items: a batch POST of product requests and a GET filtered by plu, both
 * returning product response lists.
 */
package ru.x5.mrm.domain.product

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.x5.mrm.domain.product.model.ProductRequest
import ru.x5.mrm.domain.product.model.ProductResponse

interface ProductApi {

    @POST("api/items/")
    suspend fun addOrUpdateItems(
        @Body itemRequestBodies: List<ProductRequest>
    ): List<ProductResponse>


    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the POST path
     * above resolves relative to the base URL.
     */
    @GET("/api/items/")
    suspend fun getProduct(
        @Query("plu") plu: String
    ): List<ProductResponse>
}
