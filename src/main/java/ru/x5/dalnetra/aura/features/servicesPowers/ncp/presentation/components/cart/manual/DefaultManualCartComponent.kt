/*
 * Drives the manual-order cart screen for one budget, from loading and editing items to creating
 * the order request. On first start it loads cart goods, basket cost and budgets in parallel, then
 * subscribes to the repository's goods, the budget-exceed list and the completion-availability
 * flow, and these keep the screen state in step. Two child components, the available-budget panel
 * and the expandable product list, are built lazily. Both report back through callbacks that
 * update `cart` and refresh the budget. The shared `cart` flow feeds analytics and the completion
 * check. If some budget periods are exceeded, creating a request goes through two dialogs before
 * the request is sent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_action
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_message
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_suggest_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_complete_work_title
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString
import org.koin.core.component.get
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualCartClearUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualCartUpdateItemCountUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.CartComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.BannerType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.CartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.DefaultCartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList.DefaultExpandableProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList.ExpandableProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper.UiCartGoodsMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as customLaunch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Starts in Loading and moves to Content, Empty or Error as data arrives. Every later change runs
 * in coroutines started by `launch` on the base component.
 */
class DefaultManualCartComponent(
    componentContext: ComponentContext,
    private val budgetId: String,
    handleRoute: (ManualCartComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<ManualCartComponent.Intent, ManualCartComponent.State, NoEffect, ManualCartComponent.Route>(
    componentContext,
    ManualCartComponent.State.Loading,
    handleRoute
), ManualCartComponent {


    private val clearCartUseCase: ManualCartClearUseCase by inject()
    private val updateItemCountUseCase: ManualCartUpdateItemCountUseCase by inject()
    private val componentRepository: CartComponentRepository by inject()
    private val analytics: CartComponentAnalytics by inject()
    /**
     * The UI-mapped cart as last seen. It is written both by the repository subscription and by
     * the product list's onUpdateItems, and read by create-order analytics and
     * `CompletionAvailabilityFlow`.
     */
    private val cart = MutableStateFlow<List<UiCartGoods>>(emptyList())
    /**
     * Holds the job of the current data load, and `loadData` hands it to `eagerlyExclusive`, so a
     * refresh and an error-snackbar reload all share this one reference.
     */
    private val dataLoadJob: JobReference<Job> = jobReference()


    /**
     * The repository is made for the manual order of `budgetId`. Any error the panel reports
     * replaces the whole screen state with Error.
     */
    override val availableBudgetComponent: CartAvailableBudgetComponent by lazy {
        DefaultCartAvailableBudgetComponent(
            componentContext = childContext("AvailableBudget"),
            repository = get<PriceAndBudgetsComponentRepositoryFactory>().createForManualOrder(budgetId),
            bannerType = BannerType.REMOVE_SOMETHING_TSX,
            onError = { updateState { ManualCartComponent.State.Error } },
        )
    }

    /**
     * Reading this property also builds `availableBudgetComponent`, because the month list comes
     * from its budgets.
     */
    override val expandableProductListComponent: ExpandableProductListComponent by lazy {
        DefaultExpandableProductListComponent(
            componentContext = childContext("ExpandableProductList"),
            months = availableBudgetComponent.budgets,
            { goodId, quantity, plu, quantum ->
                updateItemCountUseCase(budgetId, goodId, plu, quantum, quantity)
            },
            onUpdateItems = { cartGoods ->
                if (cartGoods.isEmpty()) {
                    // An empty list switches the screen to Empty, yet the list is still stored in
                    // `cart` and the budget is still refreshed afterwards.
                    updateStateBy { ManualCartComponent.State.Empty }
                }
                cart.value = cartGoods
                availableBudgetComponent.refresh()
            },
            onMonthChanged = { supplierCode, date -> updateSupplierMonth(supplierCode, date) },
            onError = { e -> if (e is Exception) { onException(e) } },
        )
    }

    /**
     * The scope connection and the analytics hookup run at construction. The `true` flag on
     * `doOnStart` makes the block run on the first start only, so the subscriptions are not
     * stacked on later restarts. `loadData` is started before the subscriptions are launched.
     */
    init {
        connectConsumablesScope()
        setupLifecycleAnalyticEvents(analytics)
        lifecycle.doOnStart(true) {
            loadData()

            subscribeOnExceedBudget()
            subscribeOnCart()
            subscribeOnCompletionAvailability()
        }
    }


    /**
     * Errors from user actions end up here. They are turned into error data and shown as a
     * snackbar, and dismissing that snackbar reloads the whole screen through `loadData`.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(onDismiss = { loadData() })
        }
    }

    /**
     * Refresh and a snackbar dismiss take the same path, because both call `loadData`.
     */
    override fun handleIntent(intent: ManualCartComponent.Intent) {
        when (intent) {
            ManualCartComponent.Intent.Back -> route(ManualCartComponent.Route.Back)
            is ManualCartComponent.Intent.CreateRequestClick -> requestCreating()
            ManualCartComponent.Intent.ClearCartClick -> clearCart()
            ManualCartComponent.Intent.Refresh -> refreshCart()
            ManualCartComponent.Intent.Leave -> route(ManualCartComponent.Route.Leave)
        }
    }


    /**
     * The exceed check runs first: if `exceedBudgets` has any period, the dialog is shown and no
     * request is sent. The second dialog calls back with `checkBudgetsExceed = false` to skip the
     * check. `isBudgetExceed` is still taken from the current list, so a confirmed over-limit
     * request gets the suggest title. For example, one exceeded period leads to dialog, info
     * dialog, then `requestCreating(false)` and the suggest-title snackbar.
     */
    private fun requestCreating(checkBudgetsExceed: Boolean = true) {
        val exceedBudgetPeriods = availableBudgetComponent.exceedBudgets.value
        val isBudgetExceed = exceedBudgetPeriods.isNotEmpty()

        if (checkBudgetsExceed && isBudgetExceed) {
            // Periods whose monthName is null are left out of the dialog text.
            showBudgetExceedDialog(exceedBudgetPeriods.mapNotNull { it.monthName })
        } else {
            analytics.createOrderClick(cart.value)
            launch {
                runCatching {
                    // The button is disabled and loading is shown before the call, so a second tap
                    // cannot send another request while this one runs.
                    updateContentFallback { copy(isCompleteButtonEnabled = false, isLoading = true) }
                    componentRepository.createOrderRequest(budgetId)
                }.onFailure { e ->
                    updateContentFallback { copy(isCompleteButtonEnabled = true, isLoading = false) }
                    if (e is Exception) {
                        onException(e)
                    }
                }.onSuccess {
                    val title = if (isBudgetExceed) {
                        getString(Res.string.features_services_powers_ncp__cart_complete_suggest_title)
                    } else {
                        getString(Res.string.features_services_powers_ncp__cart_complete_work_title)
                    }
                    val message = SnackbarMessage(
                        message = getString(Res.string.features_services_powers_ncp__cart_complete_message),
                        title = title,
                        actions = AuraMessageVisualsActions(
                            listOf(
                                getString(Res.string.features_services_powers_ncp__cart_complete_action) to {},
                            )
                        ),
                    )
                    // On success the screen navigates to Main and carries the snackbar message.
                    // The loading flag is not reset, because the screen is left. The only snackbar
                    // action does nothing when tapped.
                    route(ManualCartComponent.Route.Main(message))
                }
            }
        }
    }

    /**
     * The month is changed only when both the supplier code and the date are present. If either is
     * null the call does nothing and shows no error.
     */
    private fun updateSupplierMonth(
        supplierCode: SupplierCode?,
        selectedDate: LocalDate?,
    ) {
        if (supplierCode != null && selectedDate != null) {
            launch {
                updateContentFallback { copy(isLoading = true) }
                val result = try {
                    componentRepository.updateMonthForSupplier(
                        month = selectedDate,
                        supplierCode = supplierCode,
                        budgetItemId = budgetId,
                    )
                    Result.success(Unit)
                } catch (t: Throwable) {
                    // A cancellation that did not come from this coroutine, such as one from
                    // inside the repository call, falls through and is treated as an ordinary
                    // failure.
                    Logger.e("", t)
                    // Rethrows only when this coroutine itself has been cancelled
                    if (t is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    Result.failure(t)
                }
                // Loading is cleared on both outcomes. Only success refreshes the budget panel, so
                // the exceed list follows the new month.
                result.onFailure { e ->
                    updateContentFallback { copy(isLoading = false) }
                    if (e is Exception) { onException(e) }
                }.onSuccess {
                    updateContentFallback { copy(isLoading = false) }
                    availableBudgetComponent.refresh()
                }
            }
        }
    }

    /**
     * The screen switches to Empty before the clear call, which makes it optimistic. If the call
     * fails, the state captured before the switch is put back, for example a Content state with
     * its flags.
     */
    private fun clearCart() {
        launch {
            val prevState = state.value
            runCatching {
                updateStateBy { ManualCartComponent.State.Empty }
                clearCartUseCase(budgetId)
            }.onFailure { throwable ->
                updateStateBy { prevState }
                if (throwable is Exception) {
                    onException(throwable)
                }
            }
        }
    }

    /**
     * The three fetches run in parallel inside `coroutineScope`, so if one fails the others are
     * cancelled and the failure reaches the catch. The awaited values are thrown away, and the
     * screen content comes through the subscriptions instead.
     */
    private fun loadData() {
        customLaunch(eagerlyExclusive(dataLoadJob)) {
            val result = try {
                updateState { ManualCartComponent.State.Loading }

                Result.success(
                    coroutineScope {
                        awaitAll(
                            async { componentRepository.fetchCartGoods(budgetId) },
                            async { componentRepository.fetchBasketCost(budgetId) },
                            async { availableBudgetComponent.refresh() }
                        )
                    }
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrows only when this coroutine itself has been cancelled
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            result.onFailure { e ->
                updateState { ManualCartComponent.State.Error }
                if (e is Exception) { errorHandler.invoke(e) }
            }
        }
    }

    private fun refreshCart() {
        loadData()
    }


    /**
     * Launched on first start after `loadData`. The panel's exceed list is mirrored into the
     * Content state's `isBudgetExceed` flag.
     */
    private fun subscribeOnExceedBudget() {
        launch {
            availableBudgetComponent.exceedBudgets
                .collectLatest { exceedBudgets ->
                    // Any non-empty list marks the budget exceeded and an empty one clears it;
                    // states other than Content stay unchanged.
                    updateState { state ->
                        (state as? ManualCartComponent.State.Content)?.copy(isBudgetExceed = exceedBudgets.isNotEmpty()) ?: state
                    }
                }
        }
    }

    /**
     * Null values from the repository are skipped, so the state stays as it is until an actual
     * list arrives.
     */
    private fun subscribeOnCart() {
        launch {
            componentRepository.goods
                .filterNotNull()
                .collectLatest { goods ->
                    // An empty cart only switches the screen to Empty; otherwise the same mapped
                    // list goes to the cart and the product list.
                    if (goods.isEmpty()) {
                        updateState { ManualCartComponent.State.Empty }
                    } else {
                        // Each repository item is mapped on its own with `UiCartGoodsMapper`. The
                        // same list instance is given to `cart` and to the product list, which
                        // keeps the completion check and the list in step.
                        val newGoods = goods.map(UiCartGoodsMapper::invoke)
                        cart.value = newGoods
                        expandableProductListComponent.updateItems(newGoods)
                    }
                }
        }
    }

    /**
     * The request can be created when every supplier card has a month and at least one item.
     */
    private fun subscribeOnCompletionAvailability() {
        // Each value is written through `updateContentFallback`. A value arriving while the screen
        // is Loading, Empty or Error therefore replaces that state with a default Content whose
        // button flag is set.
        launch {
            CompletionAvailabilityFlow(cart)
                .collect { updateContentFallback { copy(isCompleteButtonEnabled = it) } }
        }
    }


    /**
     * The month names are joined with the default ", " separator, so ["March", "April"] reads
     * "March, April". The first button only closes the dialog, and the second opens the info
     * dialog instead of creating the request directly.
     */
    private fun showBudgetExceedDialog(months: List<String>) {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.DOCUMENT,
                    title = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_title),
                    description = getString(
                        Res.string.features_services_powers_ncp__cart_overlimit_sheet_description,
                        months.joinToString(),
                    ),
                    ::hideDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_positive),
                            onClick = { hideDialog() },
                            false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_services_powers_ncp__cart_create_request),
                            onClick = { showInfoDialog() },
                            true,
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * The second step of the over-limit flow. Its OK button sends the request with the exceed
     * check turned off, then closes the dialog.
     */
    private fun showInfoDialog() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.DOCUMENT,
                    title = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_title),
                    description = getString(
                        Res.string.features_services_powers_ncp__cart_overlimit_sheet_description_2,
                    ),
                    ::hideDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_services_powers_ncp__cart_overlimit_sheet_ok),
                            onClick = {
                                requestCreating(false)
                                hideDialog()
                            },
                            true,
                        )
                    ),
                ),
            )
        }
    }


    /**
     * Applies `update` to the current Content state. Any other state is first replaced with a
     * default `Content()`, so fields that no Content held before start from defaults. For example,
     * from Loading, `copy(isLoading = true)` yields a fresh Content with only `isLoading` set.
     */
    private fun updateContentFallback(update: ManualCartComponent.State.Content.() -> ManualCartComponent.State.Content) {
        updateState { prevState ->
            update(prevState as? ManualCartComponent.State.Content ?: ManualCartComponent.State.Content())
        }
    }

}
