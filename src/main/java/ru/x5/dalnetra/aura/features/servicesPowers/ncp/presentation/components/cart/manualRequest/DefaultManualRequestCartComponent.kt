/*
 * Runs the manual-request cart screen for one budget. On first start it loads goods, basket cost
 * and the budget in parallel. Afterwards it keeps the screen state in step by subscribing to the
 * repository goods, the exceeded budgets and a local cart flow. Two lazily built child components,
 * the budget banner and the product list, report back into it: list edits go through the update
 * use case and refresh the budget, and budget errors switch the screen to Error. Creating a
 * request first checks exceeded budgets and may show a two-step dialog; success routes to Main
 * with a snackbar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper.UiCartGoodsMapper
import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_action
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_message
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_work_title_tshd
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_create_request
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_overlimit_sheet_description
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_overlimit_sheet_description_2
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_overlimit_sheet_ok
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_overlimit_sheet_positive
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_overlimit_sheet_title

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.component.get

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestCartClearUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.CartComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.BannerType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.CartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.DefaultCartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.CartProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.DefaultCartProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as customLaunch

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow as MutableFlow
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The screen starts in State.Loading. budgetId scopes every repository and use-case call made
 * here, and handleRoute receives whatever is passed to route().
 */
class DefaultManualRequestCartComponent(
    componentContext: ComponentContext,
    private val budgetId: String,
    handleRoute: (ManualRequestCartComponent.Route) -> Unit,
) : ManualRequestCartComponent, DefaultBaseScreenComponent<Intent, State, NoEffect, ManualRequestCartComponent.Route>(
    componentContext,
    State.Loading,
    handleRoute
) {

    /**
     * Its repository is created for the manual order request of this budgetId. Any error it
     * reports replaces the whole screen with State.Error, whatever the current content is.
     */
    override val availableBudgetComponent: CartAvailableBudgetComponent by lazy {
        val componentRepositoryFactory = get<PriceAndBudgetsComponentRepositoryFactory>()
        DefaultCartAvailableBudgetComponent(
            componentContext = childContext(key = "AvailableBudget"),
            repository = componentRepositoryFactory.createForManualOrderRequest(budgetId),
            bannerType = BannerType.REMOVE_SOMETHING_TSHD,
            onError = {
                updateState { State.Error }
            }
        )
    }
    /**
     * Count edits are forwarded with their arguments reordered to (budgetId, itemId, plu, count).
     * Throwables from the list that are not Exceptions are dropped without being reported.
     */
    override val cartProductListComponent: CartProductListComponent by lazy {
        DefaultCartProductListComponent(
            componentContext = childContext(key = "CartProductList"),
            updateItemCount = { count, plu, itemId ->
                updateItemUseCase(budgetId, itemId, plu, count)
            },
            onUpdateItems = { newProducts ->
                if (newProducts.isEmpty()) {
                    // There is no return here, so the cart flow is still overwritten and the
                    // budget still refreshed, even for an empty list.
                    updateStateBy { State.Empty }
                }
                cart.value = newProducts

                availableBudgetComponent.refresh()
            },
            onError = { exception ->
                if (exception is Exception) onException(exception)
            },
        )
    }

    private val clearCartUseCase by inject<ManualRequestCartClearUseCase>()
    private val updateItemUseCase by inject<ManualRequestCartUpdateItemCountUseCase>()
    private val componentRepository by inject<CartComponentRepository>()
    private val analytics by inject<CartComponentAnalytics>()
    /**
     * Local copy of the goods on screen. The product list callback and the goods subscription
     * write it; analytics and the create-button availability read it.
     */
    private val cart = MutableFlow<List<UiCartGoods>>(emptyList())
    /**
     * Shared by every loadData call so that successive loads go through one job reference.
     */
    private val dataLoadJob = jobReference()

    init {
        connectConsumablesScope()
        setupLifecycleAnalyticEvents(analytics)
        // With isOneTime the loading and the three subscriptions are set up on the first start
        // only, so returning to the screen does not duplicate collectors.
        doOnStart(isOneTime = true) {
            loadData()
            subscribeOnExceedBudget()
            subscribeOnCart()
            subscribeOnCompletionAvailability()
        }
    }

    /**
     * Errors are mapped by errorHandler. Dismissing the resulting snackbar reloads all data, so
     * any failed action ends in a full reload once the user dismisses it.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = { loadData() })
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> {
                route(ManualRequestCartComponent.Route.Back)
            }

            is Intent.CreateRequestClick -> requestCreating()
            Intent.ClearCartClick -> clearCart()
            Intent.Refresh -> refreshCart()
            Intent.Leave -> route(ManualRequestCartComponent.Route.Leave)
        }
    }

    /**
     * checkBudgetsExceed is true by default. The info dialog passes false so creation proceeds
     * after the user has confirmed the over-limit warning.
     */
    private fun requestCreating(
        checkBudgetsExceed: Boolean = true
    ) {
        val exceedBudgetPeriods = availableBudgetComponent.exceedBudgets.value

        val isBudgetExceed = exceedBudgetPeriods.isNotEmpty()

        if (checkBudgetsExceed && isBudgetExceed) {
            // Periods without a monthName are left out of the text. If two periods are exceeded
            // and one has a null name, the dialog names only one month, but it is still shown.
            val months = exceedBudgetPeriods.mapNotNull { it.monthName }
            showBudgetExceedDialog(months)
            return
        }

        // Logged before the request is sent, so the event fires even if creation then fails.
        analytics.createOrderClick(cart = cart.value)

        launch() {
            try {
                // The positional copy sets the first two Content fields, and the catch block swaps
                // them back. If the state was not Content, it starts from a default Content.
                updateContentFallback { it.copy(false, true) }

                componentRepository.createRequestTshd(budgetId)
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancelled coroutine rethrows here instead of reporting the error
                if (e is CancellationException) currentCoroutineContext().ensureActive()

                updateContentFallback { it.copy(true, false) }

                // A non-Exception Throwable is only logged and the flags restored; no snackbar
                // appears.
                if (e is Exception) onException(e)
                return@launch
            }

            // These strings are read only after a successful request. The action lambda is empty,
            // so the snackbar button triggers nothing further.
            val title = getString(Res.string.features_services_powers_ncp__cart_complete_work_title_tshd)
            val message = getString(Res.string.features_services_powers_ncp__cart_complete_message)
            val action = getString(Res.string.features_services_powers_ncp__cart_complete_action)
            val actions = AuraMessageVisualsActions(listOf(action to {}))

            route(ManualRequestCartComponent.Route.Main(SnackbarMessage(message, title, actions)))
        }
    }

    /**
     * Clears optimistically: Empty is shown before the use case runs. On failure the snapshot
     * taken beforehand is restored and the error reported.
     */
    private fun clearCart() {
        launch() {
            val prevState = state.value

            try {
                updateStateBy { State.Empty }

                clearCartUseCase(budgetId)
            } catch (e: Throwable) {
                updateStateBy { prevState }

                if (e is Exception) onException(e)
            }
        }
    }

    /**
     * Results of the three fetches are discarded here. Content only appears through the goods
     * subscription. coroutineScope makes one failing fetch cancel the others and rethrow into the
     * catch.
     */
    private fun loadData() {
        customLaunch(eagerlyExclusive(dataLoadJob)) {
            try {
                updateState { State.Loading }

                coroutineScope {
                    awaitAll(
                        async { componentRepository.fetchTshdGoods(budgetId) },
                        async { componentRepository.fetchTshdBasketCost(budgetId) },
                        async { availableBudgetComponent.refresh() }
                    )
                }
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancelled coroutine rethrows here instead of reporting the error
                if (e is CancellationException) currentCoroutineContext().ensureActive()

                // The Error state is set before handling, so a failed load never leaves the screen
                // in Loading.
                updateState { State.Error }

                // Unlike onException, handleError shows no snackbar with a reload on dismiss.
                handleError(e)
            }

        }
    }

    private fun refreshCart() {
        loadData()
    }


    /**
     * collectLatest applies only the newest budget list. Only Content gets the flag; Loading,
     * Empty and Error are kept as they are.
     */
    private fun subscribeOnExceedBudget() {
        launch {
            availableBudgetComponent.exceedBudgets.collectLatest { exceedBudgets ->
                updateState { (it as? State.Content)?.copy(isBudgetExceed = exceedBudgets.isNotEmpty()) ?: it }
            }
        }
    }

    private fun subscribeOnCart() {
        launch() {
            // filterNotNull skips goods that are not yet loaded. An empty list clears the cart and
            // shows Empty. A non-empty list is mapped, pushed to the product list and turns any
            // state into Content through the fallback.
            componentRepository.goods.filterNotNull().collectLatest { goods ->
                if (goods.isEmpty()) {
                    cart.value = emptyList()
                    updateState { State.Empty }
                } else {
                    val newGoods = goods.map(UiCartGoodsMapper::invoke)
                    cart.value = newGoods
                    cartProductListComponent.updateItems(newGoods)
                    updateContentFallback {
                        it.copy(
                            isCompleteButtonEnabled = true,
                            isLoading = false,
                            isBudgetExceed = availableBudgetComponent.exceedBudgets.value.isNotEmpty(),
                        )
                    }
                }
            }
        }
    }

    private fun subscribeOnCompletionAvailability() {
        launch() {
            // The budget value is ignored; it is combined only so availability is recomputed
            // whenever exceeded budgets change as well as the cart. An empty cart makes creation
            // unavailable. Only a shown cart is updated; Empty, Loading and Error stay.
            combine(cart, availableBudgetComponent.exceedBudgets) { goods, _ ->
                updateState { (it as? State.Content)?.copy(isCompleteButtonEnabled = goods.isNotEmpty()) ?: it }
            }.collect()
        }
    }


    /**
     * The month names are joined with the default ", " separator into the description. The
     * secondary button closes the dialog; the primary one opens the confirmation dialog.
     */
    private fun showBudgetExceedDialog(months: List<String>) {
        launch() {
            val dialogConfig = DialogConfig.Empty(
                icon = Icons.DOCUMENT,
                title = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_title),
                description = getString(
                    Res.string.features_services_powers_ncp__cart_overlimit_sheet_description,
                    months.joinToString()
                ),
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_positive),
                        onClick = { hideDialog() },
                        isPrimary = false
                    ),
                    DialogConfig.Button(
                        text = getString(Res.string.features_services_powers_ncp__cart_create_request),
                        onClick = { showInfoDialog() },
                        isPrimary = true
                    )
                )
            )

            showDialog(dialogConfig)
        }
    }

    /**
     * Its only button creates the request with the budget check skipped and then closes the
     * dialog.
     */
    private fun showInfoDialog() {
        launch() {
            val dialogConfig = DialogConfig.Empty(
                icon = Icons.DOCUMENT,
                title = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_title),
                description = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_description_2),
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_ok),
                        onClick = {
                            requestCreating(checkBudgetsExceed = false)
                            hideDialog()
                        },
                        isPrimary = true
                    )
                )
            )

            showDialog(dialogConfig)
        }
    }


    /**
     * When the state is not Content, the update starts from a default State.Content(), so calling
     * this from Loading, Empty or Error turns the screen into Content.
     */
    private fun updateContentFallback(update: (State.Content) -> State.Content) {
        updateState {
            val prevState = it as? State.Content ?: State.Content()

            update(prevState)
        }

    }

    /**
     * Only Exceptions reach errorHandler, and its result is not used; other Throwables are
     * ignored.
     */
    private fun handleError(throwable: Throwable) {
        launch {
            (throwable as? Exception)?.let {
                errorHandler(it)
            }
        }
    }

}
