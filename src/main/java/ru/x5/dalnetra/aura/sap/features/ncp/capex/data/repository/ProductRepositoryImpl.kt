/*
 * Loads catalog product pages and product details from the remote product API and maps the
 * responses into domain models. Paged results keep the response's next and previous keys, so the
 * caller can go on paging. Details are fetched once per collection and then joined with the cart's
 * quantity for that item, so the details stream re-emits whenever the quantity changes.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.ProductApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.CatalogOrderingMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.ProductDetailsMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.ProductMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductsResponse
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store.CartStore
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CatalogOrdering
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Product
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.ProductDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.ProductRepository

/**
 * Combines the remote API for catalog data, the cart store for quantities and the stored store
 * info used as a fallback SAP code.
 */
internal class ProductRepositoryImpl(
    private val productApi: ProductApi,
    private val cartStore: CartStore,
    private val storeInfoStorage: StoreInfoStorage,
) : ProductRepository {
    override suspend fun getProductsPage(
        sapId: String?,
        categoryId: String?,
        query: String?,
        ordering: CatalogOrdering,
        limit: Int,
        page: Int
    ): Page<Int?, Product> {
        // The domain ordering is converted by the ordering mapper before the call, because the API
        // takes its own ordering form.
        val response: ProductsResponse = productApi.getProducts(
            sapId = sapId,
            categoryId = categoryId,
            query = query,
            ordering = CatalogOrderingMapper(ordering),
            limit = limit,
            page = page,
        )
        // The response's next and previous keys are passed through unchanged as the page's keys.
        return Page(
            response.next,
            response.previous,
            response.result.map(ProductMapper::invoke)
        )
    }

    override fun subscribeToDetails(categoryId: String, itemId: String, sapId: String?): Flow<ProductDetails> {
        // Each collection makes one details request. flatMapLatest then turns every cart quantity
        // update into a freshly mapped copy of the same details without fetching again.
        return flow {
            // Without an explicit sapId, fall back to the current store's SAP code
            emit(
                productApi.fetchDetails(sapId = sapId ?: storeInfoStorage.get()?.sapCode.orEmpty(), categoryId, itemId)
            )
        }.flatMapLatest { details ->
            cartStore.getProductQuantity(itemId).map { quantity ->
                ProductDetailsMapper(details.copy(quantity = quantity))
            }
        }
    }
}
