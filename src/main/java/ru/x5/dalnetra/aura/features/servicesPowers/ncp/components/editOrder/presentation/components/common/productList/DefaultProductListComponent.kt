/*
 * Shows the product catalogue of an order being edited and lets the user change basket quantities.
 * When the component first starts, loadData runs two loops under one job. startCatalogLoad calls
 * loadCatalog each time the debounced search query, the ordering filter or the usages filter
 * changes. subscribeToCatalog merges the paged catalogue, the edit flag and any unconfirmed
 * quantities into the list state and productsState. Counter and add taps update the quantity shown
 * at once, then send it through updateProductQuantity after a delay, with one job tracked per item
 * id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList

import androidx.compose.runtime.toMutableStateList

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import org.koin.core.component.get

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.OptimisticValues
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.CheckVisibleFilterUsagesUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.GetDefaultFilterOrderingUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.GetOrderingFiltersUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.LoadUsagesFilterUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.CatalogFiltersComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.DefaultCatalogFiltersComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.mapper.UiProductsOrderToDomainMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.mapper.UiProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent.Effect
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent.Intent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.utils.coroutines.runCatchingCancellable

class DefaultProductListComponent(
    componentContext: ComponentContext,
    private val pagedCatalogue: Flow<PagingState<ProductItem>>,
    internal val loadCatalog: suspend (List<String>, String, ProductsOrder) -> Unit,
    internal val updateProductQuantity: suspend (planogramId: String, quantity: Int) -> Unit,
    private val analytics: EditOrderAnalytics,
    private val budgetId: String,
    private val keepZeroAmount: Boolean,
    private val orderType: UiOrderType,
    private val canEdit: StateFlow<Boolean>,
    private val searchQuery: StateFlow<String>,
    private val onResetSearchClick: () -> Unit,
    internal val onProductQuantityUpdated: () -> Unit,
    private val onPhotoZoomInClick: (title: String, photo: String) -> Unit,
    internal val onError: (error: Throwable) -> Unit,
    private val onAppend: suspend () -> Unit = {},
) : DefaultMviComponent<ProductListComponent.Intent, ProductListComponent.State, ProductListComponent.Effect>(
    componentContext,
    ProductListComponent.State(),
), ProductListComponent {

    init {
        connectConsumablesScope()
    }

    // Lives in its own child context. Its orderingFilter and usagesFilter drive startCatalogLoad,
    // and subscribeToCatalog reads usagesFilter to tell "nothing found" from "empty"; onResetClick
    // resets it.
    override val filtersComponent: CatalogFiltersComponent = DefaultCatalogFiltersComponent(
        childContext("CatalogFilters"),
        orderType,
        budgetId,
        get<LoadUsagesFilterUseCase>(),
        get<CheckVisibleFilterUsagesUseCase>(),
        get<GetDefaultFilterOrderingUseCase>(),
        get<GetOrderingFiltersUseCase>(),
    )

    // Set only to Unspecified, Empty or ErrorLoadingProducts here; when there are items the list
    // goes into the MVI State and this stays Unspecified.
    private val _productsState = MutableStateFlow<ProductsState>(ProductsState.Unspecified)
    override val productsState: StateFlow<ProductsState> = _productsState.asStateFlow()

    // Keyed by item id: each new quantity change for an item is handed to exchange with that
    // item's entry.
    private val updateQuantityJobs: JobReferenceMap<String, Job> = jobReferenceMap()
    // Quantities per item id that are not yet confirmed; its values flow feeds subscribeToCatalog,
    // so every change rebuilds the list.
    private val optimisticQuantities = OptimisticValues<String, Int>()

    // Passed to eagerlyExclusive in loadData, so reload and the first load go through the same
    // reference.
    private var loadJob: JobReference<Job> = jobReference()

    // Waits for 250 ms without typing and drops repeats, so typing "milk" quickly gives one load
    // for "milk". The initial value is the current query, so the first combine in startCatalogLoad
    // does not wait for the debounce.
    private val processedQuery = searchQuery
        .debounce(250)
        .distinctUntilChanged()
        .stateIn(this, SharingStarted.Lazily, initialValue = searchQuery.value)

    init {
        // isOneTime means the automatic load happens on the first start only; later loads come
        // from reload.
        doOnStart(isOneTime = true) {
            loadData()
        }
    }

    override fun reload() = loadData()

    override fun handleIntent(intent: ProductListComponent.Intent) {
        when (intent) {
            is Intent.AddClick -> onAddClick(intent)
            is Intent.ResetClick -> onResetClick()
            is Intent.ZoomInClick -> onZoomInClick(intent)
            is Intent.CardClick -> onCardClick(intent.title)

            // onAppend defaults to a no-op, so the next page is requested only if the caller
            // supplies it.
            Intent.AppendDistanceReached -> launch {
                onAppend()
            }
        }
    }

    private fun onCardClick(title: String) {
        postEffect(Effect.ShowDetailSheet(title))
    }

    internal fun loadData() {
        launch(eagerlyExclusive(loadJob)) {
            // supervisorScope keeps a failure in one loop from cancelling the other.
            supervisorScope {
                launch { subscribeToCatalog() }
                launch { startCatalogLoad() }
            }
        }
    }

    // Sets the basket quantity to one quantum rather than adding to it: a quantum of 6 gives a
    // quantity of 6.
    private fun onAddClick(intent: Intent.AddClick) = with(intent.item) {
        analytics.addToCartButtonClick(
            plu = plu,
            quantity = quantum,
        )
        updateQuantity(id, quantum)
    }

    private fun onResetClick() {
        filtersComponent.reset()
        onResetSearchClick()
    }

    private fun onZoomInClick(intent: Intent.ZoomInClick) {
        // A product without an image ignores the zoom tap.
        val photo = intent.item.image ?: return
        onPhotoZoomInClick(intent.item.title, photo)
    }

    private fun onCounterClick(
        item: ProductItem,
        operation: ProductAction.AmountCounter.Operation,
    ) {
        // The item passed in already carries any unconfirmed quantity, so repeated taps build on
        // the value on screen, not the last server value.
        val currentQuantity = item.quantityInBasket
        // The result is not checked here; updateQuantity raises anything below zero to 0.
        val newQuantity = operation(currentQuantity, item.quantum)
        analytics.updateQuantityClick(
            plu = item.plu,
            currentQuantity = currentQuantity,
            newQuantity = newQuantity,
        )
        updateQuantity(item.id, newQuantity)
    }

    internal suspend fun startCatalogLoad() {
        // Emits a fresh load call whenever any of the three inputs changes. mapLatest drops a load
        // still running when a newer input arrives, so only the latest filters take effect.
        combine(
            processedQuery,
            filtersComponent.orderingFilter.map { UiProductsOrderToDomainMapper(it) },
            filtersComponent.usagesFilter,
        ) { query, order, usages ->
            suspend { loadCatalog(usages, query, order) }
        }.mapLatest { loadCatalogSafeCall -> runCatchingCancellable { loadCatalogSafeCall() } }
            .collectLatest { result ->
                result.onFailure {
                    // Success changes nothing here; loaded items reach the screen through
                    // pagedCatalogue in subscribeToCatalog.
                    it.printStackTrace()
                    _productsState.update { ProductsState.ErrorLoadingProducts }
                }
            }
    }

    internal suspend fun subscribeToCatalog() {
        // The optimisticQuantities lambda parameter shadows the field and is the map snapshot for
        // this emission; the card callbacks built below capture that snapshot.
        combine(pagedCatalogue, canEdit, optimisticQuantities.values) { products, isEditable, optimisticQuantities ->
            val nextState = when {
                // During a refresh the State is left untouched, so the previous list stays in the
                // State until new items arrive.
                products.event.isRefreshLoading -> ProductsState.Unspecified
                // An empty page counts as "not found" when a usages filter is set or the search
                // text is not blank. In either empty case productsPagingState keeps its last
                // value.
                products.items.isEmpty() -> {
                    val isFilterApplied = filtersComponent.usagesFilter.value.isNotEmpty() ||
                            searchQuery.value.isNotBlank()
                    if (isFilterApplied) {
                        updateState { it.copy(isNotFoundByFilters = true) }
                        ProductsState.Unspecified
                    } else ProductsState.Empty
                }

                else -> {
                    // Clears the "not found" flag and rebuilds the whole paging list, mapping each
                    // item with keepZeroAmount and the current edit flag.
                    updateState {
                        it.copy(
                            isNotFoundByFilters = false,
                            productsPagingState = PagingUiState(
                                products.event,
                                products.items.map { item ->
                                    // Quantities not yet confirmed by the server override the loaded ones
                                    UiProductItemMapper(
                                        keepZeroAmount = keepZeroAmount,
                                        editable = isEditable,
                                        item = optimisticQuantities[item.id]?.let { item.copy(quantityInBasket = it) } ?: item,
                                        onOperation = { operation ->
                                            onCounterClick(
                                                item = optimisticQuantities[item.id]?.let { item.copy(quantityInBasket = it) } ?: item,
                                                operation = operation,
                                            )
                                        },
                                    )
                                }.toMutableStateList(),
                            ),
                        )
                    }
                    ProductsState.Unspecified
                }
            }
            // Runs after any updateState above, so the State is up to date when productsState
            // changes.
            _productsState.update { nextState }
        }.collect()
    }

    private fun updateQuantity(itemId: String, newQuantity: Int) {
        // A request of -6 becomes 0.
        val coercedQuantity = newQuantity.coerceAtLeast(0)
        updateQuantityJobs.exchange(
            itemId,
            launch {
                // The coerced value goes to optimisticQuantities.update together with the block
                // that sends it, so the screen can show it before the server confirms it.
                optimisticQuantities.update(itemId, coercedQuantity) {
                    // Delays sending, so a later tap on the same item inside this window can go
                    // through exchange before this value is sent.
                    delay(UPDATE_QUANTITY_DEBOUNCE)
                    // Success notifies the caller through onProductQuantityUpdated; a failure goes
                    // to onError.
                    runCatchingCancellable {
                        updateProductQuantity(itemId, coercedQuantity)
                    }.onSuccess {
                        onProductQuantityUpdated()
                    }.onFailure(onError)
                }
            }
        )
    }
}
