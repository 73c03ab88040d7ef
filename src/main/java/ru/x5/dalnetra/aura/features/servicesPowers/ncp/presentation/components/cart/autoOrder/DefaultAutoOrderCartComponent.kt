/*
 * Drives the auto-order cart screen for one autoOrderId. On first start it loads goods, basket
 * cost and budgets in parallel, then keeps its State in step with the repository's goods flow, the
 * product list child's items and the budget child's exceeded periods. Two lazily built child
 * components own the item list and the budget banner, and their callbacks feed the cart flow,
 * refresh the budget and pass errors back here. Creating the request first checks for exceeded
 * budget periods and, if there are any, shows a warning dialog and then an info dialog before
 * calling the repository.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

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

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString
import org.koin.core.component.get
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.AutoOrderCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.AutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.CartComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent.Route
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.BannerType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.CartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.DefaultCartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.CartProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.DefaultCartProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as launchExclusive
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultAutoOrderCartComponent(
        componentContext: ComponentContext,
        private val autoOrderId: String,
        handleRoute: (Route) -> Unit,
) : AutoOrderCartComponent, DefaultBaseScreenComponent<Intent, State, NoEffect, Route>(
        componentContext,
        initialState = State.Loading,
        handleRoute,
) {

    private val updateItemCountUseCase: AutoOrderCartUpdateItemCountUseCase by inject()
    private val componentRepository: CartComponentRepository by inject()
    private val autoOrderRepository: AutoOrderRepository by inject()
    private val analytics: CartComponentAnalytics by inject()
    /**
     * Latest items reported by the product list child. They are sent to analytics on request
     * creation and decide whether the complete button is enabled.
     */
    private val cart = MutableStateFlow<List<UiCartGoods>>(emptyList())
    /**
     * Shared by every loadData call, so the first load and later refreshes all run through this
     * one exclusive job slot.
     */
    private val dataLoadJob: JobReference<Job> = jobReference()
    /**
     * Formatted delivery date kept outside State, so a Content state built later in
     * subscribeOnCart still gets it. It stays null until fetchInfo succeeds, and also when the
     * fetched date is null.
     */
    private var deliveryDate: String? = null

    /**
     * Created on first access with its own child context. Any error it reports replaces the whole
     * screen state with Error.
     */
    override val availableBudgetComponent: CartAvailableBudgetComponent by lazy {
        DefaultCartAvailableBudgetComponent(
                componentContext = childContext("AvailableBudget"),
                repository = get<PriceAndBudgetsComponentRepositoryFactory>().createForAutoOrder(autoOrderId),
                bannerType = BannerType.REMOVE_SOMETHING_TS5,
                onError = { updateState { State.Error } }
        )
    }
    /**
     * The list child changes counts through the use case, whose middle callback argument is
     * ignored, and reports the resulting items through onUpdateItems.
     */
    override val cartProductListComponent: CartProductListComponent by lazy {
        DefaultCartProductListComponent(
                componentContext = childContext("CartProductList"),
                updateItemCount = { count, _, itemId ->
                    updateItemCountUseCase(autoOrderId, itemId, count)
                },
                onUpdateItems = { newProducts ->
                    if (newProducts.isEmpty()) {
                        // An empty list switches the screen to Empty, but the budget refresh and
                        // cart update below still run. A later goods emission in subscribeOnCart
                        // can turn the state back into Content.
                        updateStateBy { State.Empty }
                    }
                    availableBudgetComponent.refresh()
                    cart.value = newProducts
                },
                onError = { if (it is Exception) onException(it) },
        )
    }

    init {
        this.connectConsumablesScope()
        this.setupLifecycleAnalyticEvents(analytics)
        // isOneTime = true keeps a stop and restart of the lifecycle from loading again and adding
        // duplicate subscriptions.
        this.lifecycle.doOnStart(isOneTime = true) {
            loadData()
            subscribeOnExceedBudget()
            subscribeOnCart()
            subscribeOnDeliveryDate()
            subscribeOnCompletionAvailability()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> route(Route.Back)
            is Intent.CreateRequestClick -> requestCreating()
            // Refresh reloads everything, the same path taken when an error snackbar is dismissed.
            Intent.Refresh -> refreshCart()
            Intent.Leave -> route(Route.Leave)
        }
    }

    override fun onException(exception: Exception) {
        launch {
            // The exception is turned into error data and shown as a snackbar. Dismissing the
            // snackbar calls refreshCart, which restarts loadData.
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(
                    onDismiss = ::refreshCart
            )
        }
    }

    /**
     * checkBudgetsExceed is false only when called from the info dialog, after the user has
     * already seen the over-limit warning.
     */
    private fun requestCreating(checkBudgetsExceed: Boolean = true) {
        val exceedBudgetPeriods = availableBudgetComponent.exceedBudgets.value
        val isBudgetExceed = exceedBudgetPeriods.isNotEmpty()

        if (checkBudgetsExceed && isBudgetExceed) {
            // Periods with no monthName are dropped, e.g. months [March, null] give only March to
            // the dialog text.
            showBudgetExceedDialog(exceedBudgetPeriods.mapNotNull { it.monthName })
        } else {
            analytics.createOrderClick(cart.value)
            launch {
                runCatching {
                    // updateContentFallback turns a non-Content state into a default Content, so
                    // the spinner shows even if the screen was in Loading or Error.
                    updateContentFallback { it.copy(isLoading = true) }
                    componentRepository.createAutoOrderRequest(autoOrderId)
                }
                        .onFailure { error ->
                            updateContentFallback {
                                it.copy(
                                        isLoading = false,
                                )
                            }
                            // isLoading is reset for any failure, but only Exceptions reach the
                            // error snackbar.
                            if (error is Exception) onException(error)
                        }
                        .onSuccess {
                            val title = getString(Res.string.features_services_powers_ncp__cart_complete_work_title_tshd)
                            val message = getString(Res.string.features_services_powers_ncp__cart_complete_message)
                            val action = getString(Res.string.features_services_powers_ncp__cart_complete_action)

                            // The single action has an empty handler, and the snackbar is passed
                            // along inside Route.Main.
                            val actions = AuraMessageVisualsActions(listOf(action to {}))
                            val snackbar = SnackbarMessage(message = message, title = title, actions = actions)

                            route(Route.Main(snackbar))
                        }
            }
        }
    }

    /**
     * The three results are discarded. Goods reach the screen through componentRepository.goods in
     * subscribeOnCart, which is what moves the state from Loading to Content.
     */
    private fun loadData() {
        launchExclusive(dataLoadJob.eagerlyExclusive()) {
            try {
                updateState { State.Loading }
                // coroutineScope makes the first failing call cancel the other two and rethrow
                // into the catch below.
                coroutineScope {
                    awaitAll(
                            async { componentRepository.fetchAutoOrderGoods(autoOrderId) },
                            async { componentRepository.fetchAutoOrderBasketCost(autoOrderId) },
                            async { availableBudgetComponent.refresh() },
                    )
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                // ensureActive rethrows when this coroutine itself was cancelled, so only a
                // cancellation coming from elsewhere falls through to the Error state.
                if (t is CancellationException) coroutineContext.ensureActive()
                updateState { State.Error }
                // The handler's result is not displayed, so the Error state is the only visible
                // outcome of a failed load.
                if (t is Exception) errorHandler.invoke(t)
            }
        }
    }

    private fun refreshCart() {
        loadData()
    }

    private fun subscribeOnDeliveryDate() {
        launch {
            val format = LocalDate.Format { date(LocalDateTimeFormat.dd_MM_yyyy) }

            runCatching {
                // This is a single fetch per start, not a stream, so a date changed later is not
                // picked up until the component is recreated.
                autoOrderRepository.fetchInfo(autoOrderId).deliveryDate
            }
                    .onFailure { error ->
                        Logger.e("", error)
                        // Same cancellation rule as in loadData: this coroutine's own cancellation
                        // propagates instead of being reported.
                        if (error is CancellationException) coroutineContext.ensureActive()
                        if (error is Exception) onException(error)
                    }
                    .onSuccess { date ->
                        val formatted = date?.let(format::format)
                        deliveryDate = formatted
                        // If Content already exists it is patched now; otherwise subscribeOnCart
                        // picks up the stored field when it builds Content. The inner check
                        // repeats the test because the state may change before updateState runs.
                        if (state.value is State.Content) {
                            updateState {
                                if (it is State.Content) it.copy(deliveryDate = formatted)
                                else it
                            }
                        }
                    }
        }
    }

    private fun subscribeOnExceedBudget() {
        launch {
            availableBudgetComponent
                    .exceedBudgets
                    .collectLatest { exceedBudgets ->
                        if (exceedBudgets.isEmpty()) hideDialog()
                    }
        }
    }

    private fun subscribeOnCart() {
        launch {
            componentRepository.goods
                    .filterNotNull()
                    .collectLatest {
                        // The emitted goods are ignored. Each non-null emission rebuilds Content
                        // from the current cart and stored delivery date, turning Loading, Error
                        // or Empty into Content.
                        updateContentFallback { content ->
                            content.copy(
                                    deliveryDate = deliveryDate,
                                    isCompleteButtonEnabled = cart.value.isNotEmpty(),
                            )
                        }
                    }
        }
    }

    private fun subscribeOnCompletionAvailability() {
        launch {
            // Exceeded budgets only trigger a recount. The button depends solely on whether cart
            // has items, so an exceeded budget does not disable it; requestCreating handles that
            // case with a dialog instead.
            cart.combine(availableBudgetComponent.exceedBudgets) { goods, _ ->
                updateState {
                    // Non-Content states are left unchanged, so this never creates Content by
                    // itself.
                    if (it is State.Content) it.copy(isCompleteButtonEnabled = goods.isNotEmpty())
                    else it
                }
            }.collect()
        }
    }

    private fun showBudgetExceedDialog(months: List<String>) {
        launch {
            val icon = Icons.DOCUMENT

            val title = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_title)
            // Month names are joined with the default separator, e.g. [March, April] gives "March,
            // April" in the description.
            val description = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_description, months.joinToString())
            val positive = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_positive)
            val createRequest = getString(Res.string.features_services_powers_ncp__cart_create_request)

            // The non-primary button only closes the dialog. The primary one opens showInfoDialog
            // instead of creating the request directly.
            val buttons = arrayOf(
                    DialogConfig.Button(positive, { hideDialog() }, isPrimary = false),
                    DialogConfig.Button(createRequest, { showInfoDialog() }, isPrimary = true)
            )

            showDialog(
                    DialogConfig.Empty(
                            icon = icon,
                            title = title,
                            description = description,
                            onDismissRequest = ::hideDialog,
                            buttons = listOf(*buttons)
                    )
            )
        }
    }

    private fun showInfoDialog() {
        launch {
            val icon = Icons.DOCUMENT

            val title = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_title)
            val description = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_description_2)
            val positive = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_ok)

            val buttons = listOf(
                    DialogConfig.Button(positive, {
                        // Skips the exceed check. requestCreating launches its own coroutine, so
                        // hideDialog runs before the request finishes.
                        requestCreating(checkBudgetsExceed = false)
                        hideDialog()
                    }, isPrimary = true)
            )

            showDialog(
                    DialogConfig.Empty(
                            icon = icon,
                            title = title,
                            description = description,
                            onDismissRequest = ::hideDialog,
                            buttons = buttons
                    )
            )
        }
    }

    /**
     * Any non-Content state, e.g. Loading, is replaced by a default State.Content before update
     * runs, so callers can always write Content fields.
     */
    private fun updateContentFallback(
            update: (State.Content) -> State.Content
    ) {
        updateState { state ->
            val prevState = when (state) {
                is State.Content -> state
                else -> State.Content()
            }

            update(prevState)
        }
    }
}
