/*
 * Catalog screen component that builds three child components (a top bar holding the search query,
 * a filters component, and a product list) and connects them. The product list reads the top bar's
 * query and the filters, and loads data through the shared interactor. After the first start, the
 * component watches the interactor's order flow to choose between content, not-found and empty
 * states, and turns the top bar's search on or off. Intents go back, refresh the list or clear the
 * query. Product clicks send analytics and then route. Load failures switch to the error state,
 * and exceptions show an error snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.EditOrderInteractor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogComponent.Effect
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogComponent.Route
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogComponent.State
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.CatalogFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.DefaultCatalogFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ProductListComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar.CatalogTopBarComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar.DefaultCatalogTopBarComponent

internal class DefaultCatalogComponent(
    componentContext: ComponentContext,
    categoryName: String,
    private val editOrderInteractor: EditOrderInteractor,
    private val onRoute: (CatalogComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<CatalogComponent.Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State.Content,
    onRoute = onRoute,
), CatalogComponent {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this call happens
     * before the analytics lookup and before any child component is built.
     */
    init {
        connectCapexScope()
    }

    /**
     * Koin's inject resolves lazily with the category name as a parameter, and its first access is
     * in the product list construction below.
     */
    private val analytics: CatalogAnalytics by inject { parametersOf(categoryName) }
    /**
     * Shared with the top bar. It is set to false only when the list is empty, no refresh is
     * loading and the query is blank.
     */
    private val isSearchEnabled = MutableStateFlow(true)

    override val topBarComponent: CatalogTopBarComponent =
        DefaultCatalogTopBarComponent(
            componentContext = childContext("TopBar"),
            categoryName = categoryName,
            isSearchEnabled = isSearchEnabled,
            onExit = { route(CatalogComponent.Route.Back) },
        )

    override val filterComponent: CatalogFiltersComponent =
        DefaultCatalogFiltersComponent(
            componentContext = childContext("ProductFilters"),
        )

    /**
     * Must be declared after the top bar and filter components because it reads their query and
     * filters. Declaring it earlier would hand it uninitialized (null) references.
     */
    override val productListComponent: ProductListComponent =
        DefaultProductListComponent(
            componentContext = childContext("ProductList"),
            interactor = editOrderInteractor,
            searchQuery = topBarComponent.searchQuery,
            filters = filterComponent.filters,
            analytics = analytics,
            onProductClick = { itemId: String, plu: String, name: String ->
                analytics.productClick(plu = plu)
                onRoute(CatalogComponent.Route.ProductDetails(itemName = name, id = itemId, plu = plu))
            },
            onImageZoomInClick = { productName, images, initialIndex ->
                onRoute(CatalogComponent.Route.ImageViewer(productName, images, initialIndex))
            },
            onProductLoadFailed = {
                updateState { State.Error }
            },
            onError = { (it as? Exception)?.let(::onException) }
        )

    init {
        setupLifecycleAnalyticEvents(analytics)

        // The one-time start keeps later restarts from launching a second collector on the same
        // flow.
        lifecycle.doOnStart(isOneTime = true) {
            launch { subscribeToProductsState() }
        }
    }

    override fun handleIntent(intent: CatalogComponent.Intent) {
        when (intent) {
            CatalogComponent.Intent.ExitClick ->
                onRoute(CatalogComponent.Route.Back)

            CatalogComponent.Intent.UpdateClick ->
                updateData()

            CatalogComponent.Intent.ResetClick ->
                resetFilters()
        }
    }

    /**
     * Clears only the search query and leaves the filter component's state as it is.
     */
    private fun resetFilters() {
        topBarComponent.updateQuery("")
    }

    private fun updateData() {
        productListComponent.refresh()
    }

    // Picks the screen state from the loaded items and the current search query.
    private suspend fun subscribeToProductsState() {

        // With collectLatest, a new order emission cancels any handling still running for the
        // previous one. For example, with no refresh loading and no items, query "milk" gives
        // NotFound with search on, and a blank query gives Empty with search off. Empty items
        // during a refresh load still give Content.
        editOrderInteractor.order.collectLatest { order ->
            if (!(order.event.isRefreshLoading) && order.items.isEmpty()) {
                when {
                    topBarComponent.searchQuery.value.isNotBlank() -> {
                        isSearchEnabled.value = true
                        updateState { State.NotFound }
                    }

                    else -> {
                        isSearchEnabled.value = false
                        updateState { State.Empty }
                    }
                }
            } else {
                isSearchEnabled.value = true
                updateState { State.Content }
            }
        }
    }

    override fun onException(exception: Exception) {
        // Logs synchronously, then resolves and shows the error snackbar in a coroutine on the
        // component scope; dismissing it calls hideSnackbar.
        Logger.e("onException", exception, "DefaultCatalogComponent")
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(
                onDismiss = ::hideSnackbar
            )
        }
    }
}
