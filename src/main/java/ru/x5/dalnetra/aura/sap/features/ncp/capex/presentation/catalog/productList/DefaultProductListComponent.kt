/*
 * Shows a paged product catalog for an order and keeps each product's basket quantity in sync with
 * the interactor. On first start the component collects two flows side by side. One combines the
 * debounced search query, the filters and a refresh trigger, and calls refreshCatalog for each
 * combination. The other merges interactor.order with optimistic quantities into the paging UI
 * state. Quantity changes from the add button or the counter go through updateQuantity, which
 * holds a pending value per item id until the interactor call has run.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList

import androidx.compose.runtime.toMutableStateList

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.OptimisticValues
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.EditOrderInteractor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Product
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.mapper.UiCatalogOrderingTypeDomainMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.mapper.UiProductMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

/**
 * Navigation and error reporting are handed back to the parent through the constructor callbacks;
 * the component itself emits no effects.
 */
internal class DefaultProductListComponent(
    componentContext: ComponentContext,
    private val interactor: EditOrderInteractor,
    searchQuery: StateFlow<String>,
    private val analytics: CatalogAnalytics,
    private val filters: StateFlow<UiCatalogFilters>,
    private val onProductClick: (productId: String, plu: String, productName: String) -> Unit,
    private val onImageZoomInClick: (productName: String, urls: List<String>, initialPage: Int) -> Unit,
    private val onProductLoadFailed: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<ProductListComponent.Intent, ProductListComponent.State, NoEffect>(
    componentContext,
    ProductListComponent.State()
), ProductListComponent {

    /**
     * Ensures analytics.contentReady fires only once, on the first successful catalog load, even
     * if later refreshes also succeed.
     */
    private var isContentReadySent: Boolean = false

    /**
     * The query reaches the catalog load only after 250 ms without new input. The initial value is
     * the current query, so the first load does not wait for the debounce.
     */
    private val processedQuery: StateFlow<String> = searchQuery
        .debounce(250L)
        .stateIn(this, SharingStarted.Lazily, searchQuery.value)

    /**
     * Only its changes matter. refresh flips it false to true to false, and each flip gives a new
     * distinct value, so the combine in startCatalogLoad emits again even when query and filters
     * are unchanged.
     */
    private val refreshTrigger = MutableStateFlow(false)
    /**
     * Per-item quantities, keyed by product id, that override quantityInBasket in the displayed
     * list while an update is pending.
     */
    private val optimisticQuantities = OptimisticValues<String, Double>()
    /**
     * Holds the running quantity-update job for each product id.
     */
    private val updateQuantityJobs: JobReferenceMap<String, Job> = jobReferenceMap()
    private var loadJob: JobReference<Job> = jobReference()

    init {
        // With true, the essenty lifecycle runs this only on the first start, not again after a
        // stop and restart.
        doOnStart(true) { loadData() }
    }

    override fun handleIntent(intent: ProductListComponent.Intent) {
        when (intent) {
            // Reaching the append distance and retrying a failed append both request the next page
            // in the same way.
            ProductListComponent.Intent.AppendDistanceReached,
            ProductListComponent.Intent.RepeatAppendClick -> appendProducts()

            is ProductListComponent.Intent.AddClick -> onAddClick(intent)
            is ProductListComponent.Intent.CardClick -> onProductClick(
                intent.id, intent.plu, intent.name
            )

            is ProductListComponent.Intent.ZoomInClick -> onZoomInClick(intent)
        }
    }

    /**
     * Запускаем начальную загрузку данных и подписку на [interactor.order]
     */
    private fun loadData() = launch(eagerlyExclusive(loadJob)) {
        // supervisorScope keeps a failure in one child from cancelling the other, so the list
        // subscription survives a failing catalog load.
        supervisorScope {
            launch { subscribeToCatalog() }
            launch { startCatalogLoad() }
        }
    }

    /**
     * Загрузка каталога
     */
    private suspend fun startCatalogLoad(): Unit = combine(
        processedQuery, filters, refreshTrigger
    ) { query, filters, _ ->
        val order = UiCatalogOrderingTypeDomainMapper(filters.ordering)
        // Each call reloads from the first page with PAGE_SIZE items. Its Result is only inspected
        // below; the list itself arrives through interactor.order.
        interactor.refreshCatalog(query, order, pageSize = PAGE_SIZE)
    }.collectLatest { result ->
        if (result.isFailure) onProductLoadFailed()
        // A failure calls onProductLoadFailed on every occurrence, while contentReady is sent at
        // most once.
        if (result.isSuccess && !isContentReadySent) {
            analytics.contentReady()
            isContentReadySent = true
        }
    }

    /**
     * Rebuilds the whole list whenever either the order or any optimistic quantity changes.
     */
    private suspend fun subscribeToCatalog() {
        combine(
            optimisticQuantities.values,
            interactor.order
        ) { optimisticQuantities, order ->
            updateState {
                // Each counter callback captures the product after the optimistic override. With
                // quantityInBasket 2 and a pending 5, the next counter operation starts from 5.
                it.copy(
                    productsPagingState = PagingUiState(
                        event = order.event,
                        items = order.items.map { item ->
                            (optimisticQuantities[item.id]
                                ?.let { item.copy(quantityInBasket = it) }
                                ?: item)
                                .let { product ->
                                    UiProductMapper(product) { operation ->
                                        onCounterClick(product, operation)
                                    }
                                }
                        }.toMutableStateList(),
                    )
                )
            }
        }.collect()
    }

    override fun refresh() {
        refreshTrigger.update { !it }
    }

    private fun appendProducts() {
        // Each call starts a separate coroutine; paging state is tracked by the interactor.
        launch { interactor.appendProducts(PAGE_SIZE) }
    }

    private fun onAddClick(intent: ProductListComponent.Intent.AddClick) {
        val item = intent.item
        // The first add puts one quantum into the basket, so a product with quantum 6 goes
        // straight to 6.
        analytics.addToCartClick(item.plu, item.quantum)
        updateQuantity(item.id, item.quantum)
    }

    private fun onCounterClick(
        item: Product,
        operation: ProductAction.AmountCounter.Operation
    ) {
        val currentQuantity = item.quantityInBasket
        // The operation derives the new amount from the current amount and the product's quantum,
        // such as adding or removing one step.
        val newQuantity = operation(currentQuantity, item.quantum)
        analytics.quantityChange(item.plu, currentQuantity, newQuantity)
        updateQuantity(item.id, newQuantity)
    }

    private fun onZoomInClick(intent: ProductListComponent.Intent.ZoomInClick) {
        // Out-of-range indices are ignored, so the zoom callback never receives an initial page
        // outside the image list.
        if (intent.imageIndex !in intent.item.images.indices) return
        onImageZoomInClick(
            intent.item.title,
            intent.item.images.mapNotNull { it.fullSize },
            intent.imageIndex
        )
    }

    private fun updateQuantity(itemId: String, newQuantity: Double) {
        // The new job is registered under the item id in place of the previous one.
        updateQuantityJobs.exchange(
            itemId,
            launch {
                optimisticQuantities.update(itemId, newQuantity) {
                    // The wait comes before the interactor call, and a failed Result is reported
                    // through onError rather than thrown.
                    delay(UPDATE_QUANTITY_DEBOUNCE)
                    interactor.updateQuantity(itemId, newQuantity)
                        .apply { exceptionOrNull()?.let(onError) }
                }
            }
        )
    }

    private companion object {
        /**
         * Shared by the initial refresh and by every append.
         */
        const val PAGE_SIZE = 20
    }
}
