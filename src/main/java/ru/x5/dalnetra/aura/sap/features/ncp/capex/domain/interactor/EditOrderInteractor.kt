/*
 * Serves a paged product catalog for one category and merges it with the current cart quantities.
 * refreshCatalog rebuilds the query properties and restarts the pager, and appendProducts loads
 * further pages with the stored properties, so refresh should run first. The pager collects the
 * loaded items into a shared list, and the order flow combines that list with the cart lines. Each
 * public operation wraps its work in a Result and logs any failure.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CatalogOrdering
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Product
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.ProductRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.useCase.UpdateProductQuantityUseCase
import java.util.concurrent.CancellationException

class EditOrderInteractor(
    private val categoryId: String,
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val updateProductQuantityUseCase: UpdateProductQuantityUseCase,
    private val storeInfoStorage: StoreInfoStorage
) {
    private data class ProductsPagerProps(
        val sapId: String = "",
        val categoryId: String = "",
        val query: String? = null,
        val ordering: CatalogOrdering = CatalogOrdering.TITLE_ASC
    )

    /**
     * Starts with empty sapId and categoryId; only refreshCatalog replaces it, and appendProducts
     * reuses whatever it last set.
     */
    private var pagerProps = ProductsPagerProps()

    /**
     * Accumulated pages: processOutput clears it on a refresh before adding the new items, and
     * getResult hands it back as the pager result.
     */
    private var products = listOf<Product>()
    private val pager: PagePager<Product, Product, Product, ProductsPagerProps> = PagePager(
        fetchPage = { pageSize, page, _, props ->
            props?.let {
                // A null props value skips the repository and yields an empty page instead.
                productRepository.getProductsPage(
                    sapId = it.sapId,
                    categoryId = it.categoryId,
                    query = it.query,
                    ordering = it.ordering,
                    limit = pageSize,
                    page = page
                )
            } ?: Page(null, null, emptyList())
        },
        processInput = { response, _ -> response },
        processOutput = { items, refresh ->
            if (refresh) products = emptyList()
            products += items
        },
        getResult = { products },
        1
    )

    /**
     * Each collector gets its own combine, which emits again whenever either the pager state or
     * the cart changes.
     */
    val order: Flow<PagingState<Product>>
        get() = pager.flow.combine(
            cartRepository.cartLines
        ) { products, cartLines ->
            val cartLineQuantityMap =
                cartLines.associate { it.productId to it.quantity }
            // Duplicate ids keep their first occurrence, and products missing from the cart get
            // quantity 0.0; e.g. cart {p1→2.0} with items p1, p2, p1 gives p1 (2.0), p2 (0.0).
            products.copy(
                items = products.items
                    .distinctBy { it.id }
                    .map { item -> item.copy(quantityInBasket = cartLineQuantityMap[item.id] ?: 0.0) }
            )
        }

    suspend fun appendProducts(pageSize: Int): Result<Unit> = runCatching {
        pager.append(pageSize, pagerProps)
    }.onFailure { e ->
        Logger.e("", e)
        // Propagate cancellation of the calling coroutine instead of swallowing it
        if (e is CancellationException) currentCoroutineContext().ensureActive()
    }

    suspend fun refreshCatalog(query: String?, ordering: CatalogOrdering, pageSize: Int): Result<Unit> =
        runCatching {
            // With no stored store info the sapId becomes an empty string.
            pagerProps = pagerProps.copy(
                sapId = storeInfoStorage.get()?.sapCode.orEmpty(),
                categoryId = categoryId,
                query = query,
                ordering = ordering
            )

            pager.refresh(pageSize, pagerProps)
        }.onFailure { e ->
            Logger.e("", e)
            // Propagate cancellation of the calling coroutine instead of swallowing it
            if (e is CancellationException) currentCoroutineContext().ensureActive()
        }

    /**
     * The explicit Unit type drops whatever the use case returns, so callers see only success or
     * failure.
     */
    suspend fun updateQuantity(itemId: String, newQuantity: Double): Result<Unit> = runCatching<Unit> {
        updateProductQuantityUseCase.invoke(itemId, newQuantity)
    }.onFailure { e ->
        Logger.e("", e)
        // Propagate cancellation of the calling coroutine instead of swallowing it
        if (e is CancellationException) currentCoroutineContext().ensureActive()
    }
}
