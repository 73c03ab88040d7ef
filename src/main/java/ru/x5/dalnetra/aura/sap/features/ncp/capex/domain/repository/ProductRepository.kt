/*
 * Catalog product access comes in two styles. getProductsPage is a one-shot suspending fetch,
 * filtered by an optional sapId, category and query with an ordering, and it returns a Page keyed
 * by a nullable Int. subscribeToDetails returns a Flow for one item's details.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CatalogOrdering
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Product
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.ProductDetails

interface ProductRepository {

    suspend fun getProductsPage(
        sapId: String?,
        categoryId: String?,
        query: String?,
        ordering: CatalogOrdering,
        limit: Int,
        page: Int,
    ): Page<Int?, Product>

    /**
     * It is not suspending, so it hands back the Flow without waiting; categoryId and itemId are
     * required, while sapId may be null.
     */
    fun subscribeToDetails(
        categoryId: String,
        itemId: String,
        sapId: String?,
    ): Flow<ProductDetails>
}
