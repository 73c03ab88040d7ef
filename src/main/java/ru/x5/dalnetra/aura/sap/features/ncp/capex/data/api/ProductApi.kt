/*
 * Declares suspend calls for browsing capex products: a paged, size-limited listing filtered by
 * category and search query, and one product's details.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductDetailsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductsResponse

interface ProductApi {

    /**
     * Every filter is nullable, while limit and page must be given.
     */
    suspend fun getProducts(
        sapId: String?,
        categoryId: String?,
        query: String?,
        ordering: String?,
        limit: Int,
        page: Int,
    ): ProductsResponse

    suspend fun fetchDetails(
        sapId: String?,
        categoryId: String?,
        itemId: String?,
    ): ProductDetailsDto
}
