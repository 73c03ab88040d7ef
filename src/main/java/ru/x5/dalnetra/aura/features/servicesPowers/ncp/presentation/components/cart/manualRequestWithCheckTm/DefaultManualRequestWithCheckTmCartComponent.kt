/*
 * Drives a cart screen for one budget and moves it between Loading, Content, Empty and Error
 * states. On the first start it subscribes to the repository's goods flow and then fetches goods
 * and basket cost. The subscription maps each non-empty list to UI models, stores it in cart,
 * pushes it to the child product list and sets Content; loadData itself never sets Content.
 * Intents route back or away, create a request, clear the cart or reload. The cart flow is shared
 * by the subscription, the child's update callback and the create-request analytics.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.ManualRequestWithCheckTmCartComponent.Intent
import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_action
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_message
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_work_title_tshd

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestWithCheckTmCartClearUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestWithCheckTmCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.CartComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.CartProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.DefaultCartProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper.UiCartGoodsMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The screen starts in Loading, and budgetId is passed to every use case and repository call.
 * Routes produced by the intent handlers go to handleRoute.
 */
class DefaultManualRequestWithCheckTmCartComponent(
    componentContext: ComponentContext,
    private val budgetId: String,
    handleRoute: (ManualRequestWithCheckTmCartComponent.Route) -> Unit
) : DefaultBaseScreenComponent<ManualRequestWithCheckTmCartComponent.Intent, ManualRequestWithCheckTmCartComponent.State, NoEffect, ManualRequestWithCheckTmCartComponent.Route>(
    componentContext,
    initialState = ManualRequestWithCheckTmCartComponent.State.Loading,
    onRoute = handleRoute
), ManualRequestWithCheckTmCartComponent {

    init {
        // This init block runs before the property initializers and the later init block, because
        // Kotlin runs them in declaration order.
        connectConsumablesScope()
    }

    /**
     * The child is created on first access, either by the UI or by the first non-empty list in
     * subscribeOnCart. updateItemCount receives (quantity, plu, itemId) and passes them on as
     * (budgetId, itemId, plu, quantity). Only Exception subclasses from the child reach
     * onException; other Throwables are dropped.
     */
    override val cartProductListComponent: CartProductListComponent by lazy {
        DefaultCartProductListComponent(
            childContext("CartProductList"),
            updateItemCount = { quantity, plu, itemId ->
                updateItemUseCase(budgetId, itemId, plu, quantity)
            },
            onUpdateItems = { newProducts ->
                if (newProducts.isEmpty()) {
                    // Only an empty list changes the state here. The list is stored in cart in
                    // both cases, and Content is left to the subscription.
                    updateStateBy { ManualRequestWithCheckTmCartComponent.State.Empty }
                }
                cart.value = newProducts
            },
            onError = { throwable ->
                if (throwable is Exception) onException(throwable)
            }
        )
    }

    private val clearCartUseCase: ManualRequestWithCheckTmCartClearUseCase by inject()
    private val updateItemUseCase: ManualRequestWithCheckTmCartUpdateItemCountUseCase by inject()

    private val repo: CartComponentRepository by inject()
    private val analytics: CartComponentAnalytics by inject()

    /**
     * Holds the latest UI goods, which are read when the create-request analytics event is sent.
     */
    private val cart = MutableStateFlow<List<UiCartGoods>>(emptyList())

    /**
     * The same reference is given to eagerlyExclusive on the first load and on every Refresh.
     */
    private val dataLoadJob = jobReference()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // With isOneTime set, a restart of the lifecycle neither launches a second goods collector
        // nor reloads. The subscription is set up before the first fetch.
        lifecycle.doOnStart(isOneTime = true) {
            subscribeOnCart()
            loadData()
        }
    }

    /**
     * errorHandler is run inside a coroutine, and the snackbar it yields clears itself through
     * hideSnackbar when dismissed.
     */
    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler(exception)
            error.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    override fun handleIntent(intent: ManualRequestWithCheckTmCartComponent.Intent) {
        when (intent) {
            // Back and Leave only route. The other intents start coroutines through the methods
            // below.
            ManualRequestWithCheckTmCartComponent.Intent.Back -> route(ManualRequestWithCheckTmCartComponent.Route.Back)
            is Intent.CreateRequestClick -> requestCreating()
            Intent.ClearCartClick -> clearCart()
            Intent.Refresh -> loadData()
            Intent.Leave -> route(ManualRequestWithCheckTmCartComponent.Route.Leave)
        }
    }

    /**
     * The analytics event gets the cart as it stands at the click, before any state change.
     */
    private fun requestCreating() {
        analytics.createOrderClick(cart.value)
        launch {
            // Failures are logged; a cancellation of this coroutine is rethrown
            val result = try {
                updateStateBy { ManualRequestWithCheckTmCartComponent.State.Loading }
                repo.createRequestTshd(budgetId)
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // ensureActive throws only when this coroutine is itself cancelled. A
                // CancellationException raised while the coroutine is still active falls through
                // to Result.failure, so it ends in Error and a snackbar.
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(throwable)
            }
            result.onFailure {
                updateStateBy { ManualRequestWithCheckTmCartComponent.State.Error }
                if (it is Exception) onException(it)
            }.onSuccess {
                // The completion snackbar is built from three string resources, and its single
                // action does nothing. It is sent with Route.Main rather than shown on this
                // screen.
                val title = getString(Res.string.features_services_powers_ncp__cart_complete_work_title_tshd)
                val snackbar = SnackbarMessage(
                    message = getString(Res.string.features_services_powers_ncp__cart_complete_message),
                    title = title,
                    actions = AuraMessageVisualsActions(
                        listOf(getString(Res.string.features_services_powers_ncp__cart_complete_action) to {})
                    )
                )
                // Loading is replaced with Content before routing, so the screen does not stay in
                // Loading.
                updateStateBy { ManualRequestWithCheckTmCartComponent.State.Content }
                route(ManualRequestWithCheckTmCartComponent.Route.Main(snackbar))
            }
        }
    }

    private fun clearCart() {
        launch {
            // The state is captured before the optimistic switch to Empty. For example, Content
            // becomes Empty at once, and if the use case fails, Content is restored and an error
            // snackbar is shown.
            val prevState = state.value
            runCatching {
                updateStateBy { ManualRequestWithCheckTmCartComponent.State.Empty }
                clearCartUseCase(budgetId)
            }.onFailure {
                updateStateBy { prevState }
                if (it is Exception) onException(it)
            }
        }
    }

    /**
     * Each call resets the state to Loading. On failure the state becomes Error and the error goes
     * to handleError, which shows no snackbar, unlike requestCreating and clearCart.
     */
    private fun loadData() {
        launch(eagerlyExclusive(job = dataLoadJob)) {
            // Failures are logged; a cancellation of this coroutine is rethrown
            val result = try {
                updateState { ManualRequestWithCheckTmCartComponent.State.Loading }
                // The two fetches run in their own scope, so a failure in one cancels the other
                // and awaitAll throws the first exception. The fetched values are not read here,
                // and this method never sets Content.
                Result.success(
                    coroutineScope {
                        awaitAll(async { repo.fetchTshdGoods(budgetId) }, async { repo.fetchTshdBasketCost(budgetId) })
                    }
                )
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(throwable)
            }
            result.onFailure {
                updateState { ManualRequestWithCheckTmCartComponent.State.Error }
                handleError(it)
            }
        }
    }

    private fun subscribeOnCart() {
        launch {
            // Null emissions are skipped. collectLatest cancels handling of an older list when a
            // newer one arrives, although each step here is synchronous.
            repo.goods
                .filterNotNull()
                .collectLatest { list ->
                    if (list.isEmpty()) {
                        // On an empty list, cart and the child keep their previous items; only the
                        // state changes.
                        updateState { ManualRequestWithCheckTmCartComponent.State.Empty }
                    } else {
                        val newGoods = list.map(UiCartGoodsMapper::invoke)
                        cart.value = newGoods
                        // The child gets the same mapped list that was just stored in cart.
                        cartProductListComponent.updateItems(newGoods)
                        updateState { ManualRequestWithCheckTmCartComponent.State.Content }
                    }
                }
        }
    }

    /**
     * Only Exception subclasses are passed to errorHandler, and its result is discarded, so no
     * snackbar is shown for load failures.
     */
    private fun handleError(throwable: Throwable) {
        launch {
            if (throwable is Exception) {
                errorHandler(throwable)
            }
        }
    }
}
