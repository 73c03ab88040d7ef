/*
 * Builds the screen for editing and approving an auto order by connecting four child components to
 * a single interactor. Each child reads its own slice of the interactor's model through mapState,
 * and the product list also uses the paged catalogue and the interactor's load, update and append
 * functions. On the first start, three coroutines run side by side: one derives the budget-excess
 * banner into this component's state, one loads the model, and one logs analytics once products
 * appear. The component accepts no intents, and reload is handed to the product list. Confirmation
 * goes through the bottom bar, which sends the changes with budgetId and then reports a snackbar
 * message.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.withCheckTm

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__cart_complete_action
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__changes_are_saved
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__confirming_requirements_for_order

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApproveWithCheckTm.AutoOrderApproveWithCheckTmInteractor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.DefaultApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.SimpleOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.SimplePriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.mapState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Компонент редактирования и утверждения авто-заказа с проверкой по ТМ.
 */
public class EditAndApproveAutoOrderWithCheckTmComponent(
    componentContext: ComponentContext,
    private val orderInteractor: AutoOrderApproveWithCheckTmInteractor,
    private val analytics: EditOrderAnalytics,
    private val budgetId: String,
    autoOrderType: UiOrderType.Auto,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (groupId: String, productName: String) -> Unit,
    onConfirm: () -> Unit,
    onConfirmed: (BaseMessage) -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<Nothing, EditAndApproveAutoOrderComponent.State, NoEffect>(
        componentContext,
        initialState = EditAndApproveAutoOrderComponent.State(),
    ),
    EditAndApproveAutoOrderComponent {
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // finishes before any child component below is created.
        connectConsumablesScope()
    }

    /**
     * Kept as a field because the bottom bar needs this projection of the model.
     */
    private val isZeroedOut = orderInteractor.model.mapState { it.isZeroedOut }

    /**
     * The banner description is looked up from string resources each time the available-banner
     * lambda runs, so it follows the current locale.
     */
    override val orderAvailabilityComponent: OrderAvailabilityComponent =
        SimpleOrderAvailabilityComponent(
            componentContext = childContext("Availability"),
            periodState = orderInteractor.model.mapState { it.periodState },
            availableBanner = { periodState ->
                OrderAvailabilityBanners.available(
                    periodState = periodState,
                    description = getString(Res.string.features_services_powers_ncp__confirming_requirements_for_order),
                )
            },
        )

    /**
     * Price and budgets are live projections, so every new model emission updates this child
     * without any extra wiring.
     */
    override val priceAndBudgetsComponent: PriceAndBudgetsComponent =
        SimplePriceAndBudgetsComponent(
            componentContext = childContext("PriceAndBudgets"),
            price = orderInteractor.model.mapState { it.price },
            budgets = orderInteractor.model.mapState { it.budgets },
        )

    /**
     * keepZeroAmount is true, so lines whose quantity drops to zero stay in the list. Editing is
     * allowed only while the model reports an open period. Quantity updates go straight to the
     * interactor, which is why onProductQuantityUpdated does nothing here.
     */
    override val productListComponent: ProductListComponent =
        DefaultProductListComponent(
            componentContext = childContext("ProductList"),
            pagedCatalogue = orderInteractor.pagedCatalog,
            loadCatalog = orderInteractor::loadCatalog,
            updateProductQuantity = orderInteractor::updateProductQuantity,
            analytics = analytics,
            budgetId = budgetId,
            keepZeroAmount = true,
            orderType = autoOrderType,
            canEdit = orderInteractor.model.mapState { it.isPeriodOpen },
            searchQuery = searchQuery,
            onResetSearchClick = onResetSearchClick,
            onProductQuantityUpdated = {},
            onPhotoZoomInClick = onPhotoZoomInClick,
            onError = onError,
            onAppend = { orderInteractor.appendCatalog() },
        )

    /**
     * Forwards the product list's state so callers see the same flow and no second copy exists.
     */
    override val productsState: StateFlow<ProductsState>
        get() = productListComponent.productsState

    /**
     * A tap runs logOrderConfirmation first, and the changes are then sent for this component's
     * budgetId. On success, onConfirmed is called inside a launched coroutine, because building
     * the message needs suspending getString calls.
     */
    override val bottomBarComponent: ApproveOrderActionComponent =
        DefaultApproveOrderActionComponent(
            componentContext = childContext("BottomBar"),
            confirmChanges = { orderInteractor.confirmChanges(budgetId) },
            periodState = orderInteractor.model.mapState { it.periodState },
            canConfirm = orderInteractor.model.mapState { it.canConfirm },
            isZeroedOut = isZeroedOut,
            onConfirmClicked = ::logOrderConfirmation,
            onRefuseSupplyConfirmed = analytics::refuseSupplyButtonClick,
            onConfirm = onConfirm,
            onConfirmed = { launch { onConfirmed(getConfirmedMessage()) } },
            onError = onError,
        )

    init {
        // isOneTime means a later restart of the lifecycle does not launch a second set of
        // collectors. The three jobs run independently, so their launch order does not set their
        // completion order.
        lifecycle.doOnStart(isOneTime = true) {
            launch { subscribeToModel() }
            launch { loadModel() }
            launch { logOrderLoad() }
        }
    }

    /**
     * The intent type is Nothing, so no caller can ever reach this method.
     */
    override fun handleIntent(intent: Nothing) = Unit

    override fun reload() {
        productListComponent.reload()
    }

    private suspend fun subscribeToModel() {
        // With collectLatest, a newer model cancels work still in progress for an older one. For
        // example, an Open period with prohibitedBudgetExcess set gives a banner that carries that
        // period's endDate. Any other period state, or the flag being false, gives null and clears
        // the banner.
        orderInteractor.model.collectLatest { model ->
            val periodState = model.periodState
            val budgetExceededBanner =
                if (periodState is OrderPeriodState.Open && model.prohibitedBudgetExcess) {
                    EditAndApproveAutoOrderWithCheckTmBanners.formerSavedOrderWillBeSent(
                        periodState.endDate,
                    )
                } else {
                    null
                }
            updateState { it.copy(budgetExceedBanner = budgetExceededBanner) }
        }
    }

    private suspend fun loadModel() {
        // The error is logged before anything else, so cancellations are logged too. If this
        // coroutine itself was cancelled, ensureActive throws again and onError is skipped. A
        // CancellationException raised while the coroutine is still active counts as an ordinary
        // failure and goes to onError.
        try {
            orderInteractor.loadModel()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            onError(e)
        }
    }

    private suspend fun logOrderLoad() {
        // Suspends until the first emission that holds items, so the load event is logged at most
        // once. If the catalogue never becomes non-empty, it is never logged.
        orderInteractor.pagedCatalog.first { it.items.isNotEmpty() }
        analytics.orderLoaded()
    }

    private fun logOrderConfirmation() {
        // Reads a single catalogue snapshot, maps each plu to its basket quantity, and sends that
        // map with the click event. With no emission or null items the map is empty, and if a plu
        // repeats, associate keeps its last quantity.
        launch {
            val items = orderInteractor.pagedCatalog.firstOrNull()?.items
            val logData = items?.associate { it.plu to it.quantityInBasket }.orEmpty()
            analytics.approveAutoOrderButtonClick(logData)
        }
    }

    /**
     * Builds the snackbar from two string resources: the saved-changes text and one action label
     * paired with an empty handler.
     */
    private suspend fun getConfirmedMessage(): BaseMessage =
        SnackbarMessage(
            message = getString(Res.string.features_services_powers_ncp__changes_are_saved),
            actions =
                AuraMessageVisualsActions(
                    listOf(
                        getString(Res.string.features_services_powers_ncp__cart_complete_action) to {},
                    ),
                ),
        )
}
