/*
 * Builds an edit-and-approve screen for a normative auto order out of three child components:
 * availability banners, a paged product list and an approve bottom bar. One MutableStateFlow model
 * holds the loaded order state. Period, editability, confirmability and zeroed-out flows are
 * mapped from it and passed to the children. The availability child calls loadModel to fill the
 * model, the product list calls loadCatalog and updateProductQuantity, and the bottom bar confirms
 * through the repository, then builds a snackbar message for the caller. Analytics record the
 * first load, once the catalogue has items, and the approve click.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative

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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.NormativeAutoOrderState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.NormativeAutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.UpdateNormativeQuantityUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.DefaultApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.DefaultOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.mapState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The owner supplies callbacks for navigation, confirmation and errors; this component only wires
 * them into its children and never shows messages itself.
 */
internal class DefaultEditAndApproveNormativeAutoOrderComponent(
    componentContext: ComponentContext,
    private val normativeAutoOrderRepository: NormativeAutoOrderRepository,
    private val updateNormativeQuantity: UpdateNormativeQuantityUseCase,
    private val analytics: EditOrderAnalytics,
    private val autoOrderType: UiOrderType.Auto,
    private val budgetId: String,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (plu: String, imageUrl: String) -> Unit,
    onConfirm: () -> Unit,
    onConfirmed: (BaseMessage) -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<Nothing, EditAndApproveNormativeAutoOrderComponent.State, NoEffect>(
    componentContext,
    EditAndApproveNormativeAutoOrderComponent.State
), EditAndApproveNormativeAutoOrderComponent {
    /**
     * Starts as a default NormativeAutoOrderState until loadModel replaces it whole;
     * updateProductQuantity only patches isZeroedOut.
     */
    private val model = MutableStateFlow(NormativeAutoOrderState())
    /**
     * Each derived flow recomputes whenever model changes, so the children always see the latest
     * loaded or patched state.
     */
    private val periodState: StateFlow<OrderPeriodState> = model.mapState { it.periodState }
    /**
     * Passed as the product list's canEdit, so quantity editing follows the period state of the
     * last loaded model.
     */
    private val isPeriodOpen: StateFlow<Boolean> = model.mapState { it.isPeriodOpen() }
    private val canConfirm: StateFlow<Boolean> = model.mapState { it.canConfirm }
    private val isZeroedOut: StateFlow<Boolean> = model.mapState { it.isZeroedOut }

    override val orderAvailabilityComponent: OrderAvailabilityComponent
    override val productListComponent: ProductListComponent
    override val bottomBarComponent: ApproveOrderActionComponent

    /**
     * The getter reads the child on every access, so it is usable only after init has assigned
     * productListComponent.
     */
    override val productsState: StateFlow<ProductsState> get() = productListComponent.productsState

    init {
        connectConsumablesScope()

        // The model is filled only when this child invokes loadModel; until then the other
        // children see the default state.
        orderAvailabilityComponent = DefaultOrderAvailabilityComponent(
            componentContext = childContext(key = "Availability"),
            periodState = periodState,
            loadOrderPeriodState = ::loadModel,
            availableBanner = { isOpen ->
                OrderAvailabilityBanners.available(
                    isOpen,
                    getString(Res.string.features_services_powers_ncp__confirming_requirements_for_order)
                )
            }
        )

        // onProductQuantityUpdated is a no-op because updateProductQuantity already patches the
        // model. Paging further is delegated straight to the repository.
        productListComponent = DefaultProductListComponent(
            componentContext = childContext(key = "ProductList"),
            pagedCatalogue = normativeAutoOrderRepository.getPagedCatalog(),
            loadCatalog = ::loadCatalog,
            updateProductQuantity = ::updateProductQuantity,
            analytics = analytics,
            budgetId = budgetId,
            keepZeroAmount = true,
            orderType = autoOrderType,
            canEdit = isPeriodOpen,
            searchQuery = searchQuery,
            onResetSearchClick = onResetSearchClick,
            onProductQuantityUpdated = {},
            onPhotoZoomInClick = onPhotoZoomInClick,
            onError = onError,
            onAppend = { normativeAutoOrderRepository.appendCatalog() }
        )
        // confirmChanges is scoped to this budget. onConfirmClicked only logs analytics and does
        // not gate the confirmation.
        bottomBarComponent = DefaultApproveOrderActionComponent(
            componentContext = childContext("BottomBar"),
            confirmChanges = {
                normativeAutoOrderRepository.confirmChanges(budgetId = budgetId)
            },
            periodState = periodState,
            canConfirm = canConfirm,
            isZeroedOut = isZeroedOut,
            onConfirmClicked = ::logOrderConfirmation,
            onRefuseSupplyConfirmed = analytics::refuseSupplyButtonClick,
            onConfirm = onConfirm,
            onConfirmed = {
                launch {
                    // getString is a suspending resource lookup, which is why the message is built
                    // inside launch rather than directly in the callback.
                    val message = SnackbarMessage(
                        message = getString(Res.string.features_services_powers_ncp__changes_are_saved),
                        actions = AuraMessageVisualsActions(
                            listOf(getString(Res.string.features_services_powers_ncp__cart_complete_action) to {})
                        )
                    )
                    // The caller decides how to show the message; the snackbar action's lambda
                    // does nothing when pressed.
                    onConfirmed(message)
                }
            },
            onError = onError
        )

        // isOneTime = true logs the load event only on the first start, not each time the
        // lifecycle returns to started.
        doOnStart(isOneTime = true) {
            launch {
                logOrderLoad()
            }
        }
    }

    /**
     * The intent type is Nothing, so no intent can ever reach this method.
     */
    override fun handleIntent(intent: Nothing) = Unit

    /**
     * Only the product list is refreshed here; the order model and its period state are reloaded
     * only through the availability child.
     */
    override fun reload() {
        productListComponent.reload()
    }

    private suspend fun logOrderLoad() {
        // Suspends until the catalogue flow emits a page with at least one item. If that never
        // happens, orderLoaded is never logged.
        normativeAutoOrderRepository.getPagedCatalog().first { it.items.isNotEmpty() }
        analytics.orderLoaded()
    }

    /**
     * Takes whatever the catalogue flow emits first and maps each plu to its basket quantity. If
     * two items share a plu, associate keeps the later one. A flow that completes without emitting
     * yields an empty map.
     */
    private  fun logOrderConfirmation() {
        launch {
            analytics.approveAutoOrderButtonClick(
                pluToAmount = normativeAutoOrderRepository.getPagedCatalog().firstOrNull()?.items?.associate { item ->
                    item.plu to item.quantityInBasket
                }.orEmpty()
            )
        }
    }

    /**
     * Returns nothing. The refreshed items reach the product list through the paged catalogue flow
     * from the repository.
     */
    private suspend fun loadCatalog(usages: List<String>, search: String, ordering: ProductsOrder) {
        normativeAutoOrderRepository.refreshCatalog(
            budgetId = budgetId,
            usages = usages,
            search = search,
            ordering = ordering
        )
    }

    /**
     * Converts the use case outcome into a Result so that failures are reported once through
     * onError and leave the model untouched.
     */
    private suspend fun updateProductQuantity(itemId: String, newQuantity: Int) {
        val result = try {
            Result.success(updateNormativeQuantity(budgetId, itemId, newQuantity))
        } catch (error: Throwable) {
            // Every failure is logged before it is classified, including cancellations.
            Logger.e("", error)
            // A cancelled coroutine must stay cancelled instead of being reported as an error
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }
        // The early return skips the model update, so a failed change keeps the previous
        // isZeroedOut value.
        val info = result.getOrElse { error ->
            onError(error)
            return
        }
        // For example, if the use case reports isZeroOut = true after a quantity is set to 0, the
        // bottom bar's isZeroedOut flow switches to true.
        model.update {
            it.copy(isZeroedOut = info.isZeroOut)
        }
    }

    /**
     * Replaces the whole model with the repository's order state, always with canWorkAsTm = false.
     * On failure the previous model stays and onError is called.
     */
    private suspend fun loadModel() {
        try {
            model.value = normativeAutoOrderRepository.loadOrderState(budgetId, canWorkAsTm = false)
        } catch (error: Throwable) {
            Logger.e("", error)
            // A cancelled coroutine must stay cancelled instead of being reported as an error
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            // This is reached only for real failures, because a cancellation rethrows from
            // ensureActive above.
            onError(error)
        }
    }
}
