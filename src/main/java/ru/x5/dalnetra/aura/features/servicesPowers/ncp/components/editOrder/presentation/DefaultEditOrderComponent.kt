/*
 * Screen component for editing one order within a budget, built from three Decompose slots: a
 * catalog slot whose child type is picked from the EditOrderConfig variant, a store selector card,
 * and an order availability panel. At start it shows the store selector when store selection is
 * available and waits for the card's callbacks before showing the catalog; otherwise it activates
 * the catalog with config straight away. The searchQuery flow is shared by the top bar and by
 * every catalog child. The active child's productsState sets the screen State and whether top-bar
 * search is enabled. Child errors go through onException, whose snackbar reloads the current
 * child's product list when dismissed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.DefaultTopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.toStateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApprove.AutoOrderApproveInteractor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApproveWithCheckTm.AutoOrderApproveWithCheckTmInteractor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.NormativeAutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.UpdateNormativeQuantityUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.DefaultOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.base.DefaultEditAndApproveAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.withCheckTm.EditAndApproveAutoOrderWithCheckTmComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative.DefaultEditAndApproveNormativeAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative.EditAndApproveNormativeAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.DefaultEditAndCreateAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.EditAndCreateAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder.DefaultEditManualOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder.EditManualOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest.DefaultEditManualOrderRequestComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest.EditManualOrderRequestComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm.DefaultEditManualOrderRequestWithCheckTmComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm.EditManualOrderRequestWithCheckTmComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.DefaultStoreSelectorCardComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage

/**
 * The constructor's orderType and periodState are used only to build analytics, and
 * budgetCategoryName only titles the top bar. The screen starts in State.Content before any child
 * reports its products state.
 */
class DefaultEditOrderComponent(
    componentContext: ComponentContext,
    private val budgetId: String,
    private val config: EditOrderConfig,
    orderType: UiOrderType,
    periodState: UiAutoOrderPeriodState?,
    budgetCategory: UiBudgetCategory,
    budgetCategoryName: String,
    onRoute: (EditOrderComponent.Route) -> Unit
) : DefaultBaseScreenComponent<EditOrderComponent.Intent, EditOrderComponent.State, EditOrderComponent.Effect, EditOrderComponent.Route>(
    componentContext,
    EditOrderComponent.State.Content,
    onRoute
), EditOrderComponent {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so
     * connectConsumablesScope is called before the analytics initializer below first reads the
     * lazily injected storeRepository.
     */
    init {
        connectConsumablesScope()
    }

    /**
     * Resolved lazily from scope rather than from the default Koin context; its first access is
     * the analytics initializer, so it is resolved while the component is being constructed.
     */
    private val storeRepository: StoreRepository by scope.inject()
    private val normativeAutoOrderRepository: NormativeAutoOrderRepository by inject()
    private val updateNormativeQuantity: UpdateNormativeQuantityUseCase by inject()

    /**
     * Each slot navigation drives its own slot, and a slot holds at most one child at a time, so
     * the three panels are shown and dismissed independently.
     */
    private val catalogNavigation = SlotNavigation<EditOrderConfig>()
    private val storeSelectorNavigation = SlotNavigation<StoreSelectorConfig>()
    private val orderAvailabilityNavigation = SlotNavigation<OrderAvailabilityConfig>()

    /**
     * One analytics instance is created per screen and passed to every catalog child, whichever
     * config variant is active.
     */
    private val analytics = EditOrderAnalytics(
        get(),
        storeRepository.selectedStore,
        budgetCategory,
        orderType,
        periodState
    )

    /**
     * Starts as Absent and changes only in loadOrderPeriodState. The same MutableStateFlow is
     * handed to the availability component, so it sees each new value.
     */
    private val periodState = MutableStateFlow<OrderPeriodState>(OrderPeriodState.Absent)

    /**
     * Search text written by the top bar and read by the catalog children; resetSearch clears it
     * for both at once.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * Written only by subscribeCatalogSlotState, so search is available only while the active
     * child reports ProductsState.Unspecified.
     */
    private val isSearchEnabled = MutableStateFlow(false)

    /**
     * The top bar gets a read-only view of searchQuery and writes new text back through the
     * trailing lambda; its back action routes Route.Back.
     */
    override val topBarComponent: TopBarComponent =
        DefaultTopBarComponent(
            childContext("CatalogTopBar"),
            budgetCategoryName,
            isSearchEnabled,
            { route(EditOrderComponent.Route.Back) },
            searchQuery.asStateFlow()
        ) { newQuery -> searchQuery.update { newQuery } }

    /**
     * handleBackButton = false leaves system back to the screen rather than letting the slot
     * dismiss its child. The serializer lets the active EditOrderConfig be saved and restored with
     * the component state.
     */
    override val catalogSlot: Value<ChildSlot<*, EditOrderComponent.Child>> = childSlot(
        catalogNavigation,
        EditOrderConfig.serializer(),
        key = "CatalogSlot",
        handleBackButton = false,
        childFactory = ::catalogChildFactory
    )

    /**
     * The card's first callback dismisses the catalog and may show the availability panel. The
     * second re-creates the catalog: activate runs in dismiss's completion callback, so a fresh
     * child is built even when the same config was already active. The third leaves the screen.
     */
    override val storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>> = childSlot(
        storeSelectorNavigation,
        StoreSelectorConfig.serializer(),
        key = "StoreSelectorSlot",
        handleBackButton = false
    ) { _: StoreSelectorConfig, componentContext: ComponentContext ->
        DefaultStoreSelectorCardComponent(
            componentContext,
            budgetId,
            budgetCategory,
            {
                // With the catalog dismissed, catalogSlot has no child, so reloadProductList does
                // nothing until the catalog is activated again.
                catalogNavigation.dismiss()
                showOrderAvailabilityForTm()
            },
            { catalogNavigation.dismiss { catalogNavigation.activate(config) } },
            { route(EditOrderComponent.Route.Leave) }
        )
    }

    /**
     * The config is a single data object, so this slot can only be empty or hold one availability
     * component.
     */
    override val orderAvailabilityComponentSlot: Value<ChildSlot<*, OrderAvailabilityComponent>> =
        childSlot(
            source = orderAvailabilityNavigation,
            serializer = OrderAvailabilityConfig.serializer(),
            key = "OrderAvailabilitySlot",
            handleBackButton = false
        ) { _: OrderAvailabilityConfig, componentContext: ComponentContext ->
            orderAvailabilityComponent(componentContext)
        }

    /**
     * Runs after the slots are declared, because both coroutines use the slot navigations and
     * catalogSlot.
     */
    init {
        launch {
            subscribeCatalogSlotState()
        }
        launch {
            // When store selection is available, the catalog stays empty here and is activated
            // later by the store selector card's callbacks.
            if (storeRepository.isStoreSelectionAvailable()) {
                storeSelectorNavigation.activate(StoreSelectorConfig)
                showOrderAvailabilityForTm()
            } else catalogNavigation.activate(config)
        }
    }

    /**
     * errorHandler turns the exception into error data. Dismissing the snackbar calls
     * reloadProductList, which reloads only if a catalog child is active.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = ::reloadProductList)
        }
    }

    /**
     * Maps each EditOrderConfig variant to its Child wrapper. The Auto variants and OnDemand are
     * matched by type, while ManualRequestWithCheckTm and ManualOrderRequest are matched by
     * equality as single objects.
     */
    private fun catalogChildFactory(
        config: EditOrderConfig, context: ComponentContext
    ): EditOrderComponent.Child = when (config) {
        is EditOrderConfig.Auto.Approve -> EditOrderComponent.Child.ApproveAuto(
            editAndApproveAutoOrderComponent(config, context)
        )

        is EditOrderConfig.Auto.Create -> EditOrderComponent.Child.CreateAuto(
            editAndCreateAutoOrderComponent(config, context)
        )

        is EditOrderConfig.Auto.ApproveWithCheckTm -> EditOrderComponent.Child.ApproveWithCheckTm(
            editAndApproveAutoOrderWithCheckTmComponent(config, context)
        )

        is EditOrderConfig.Auto.ApproveNormative -> EditOrderComponent.Child.ApproveNormative(
            editAndApproveNormativeAutoOrderComponent(config, context)
        )

        is EditOrderConfig.OnDemand -> EditOrderComponent.Child.Manual(
            editManualOrder(context)
        )

        EditOrderConfig.ManualRequestWithCheckTm -> EditOrderComponent.Child.ManualRequestWithCheckTm(
            editManualOrderRequestWithCheckTm(context)
        )

        EditOrderConfig.ManualOrderRequest -> EditOrderComponent.Child.ManualRequest(
            editManualOrderRequestComponent(context)
        )
    }

    /**
     * The three manual factories pass the same arguments: a Koin-resolved dependency, analytics,
     * budgetId, a read-only searchQuery, and navigation callbacks. Their error lambda forwards
     * only Exception instances to onException; other Throwables are not reported.
     */
    private fun editManualOrderRequestWithCheckTm(
        context: ComponentContext
    ): EditManualOrderRequestWithCheckTmComponent {
        return DefaultEditManualOrderRequestWithCheckTmComponent(
            context,
            get(),
            analytics,
            budgetId,
            searchQuery.asStateFlow(),
            ::resetSearch,
            ::goToPhotoViewer,
            ::goToCart
        ) { if (it is Exception) onException(it) }
    }

    /**
     * Built for EditOrderConfig.OnDemand; the config's own fields are not read here.
     */
    private fun editManualOrder(
        context: ComponentContext
    ): EditManualOrderComponent {
        return DefaultEditManualOrderComponent(
            context,
            get(),
            analytics,
            budgetId,
            searchQuery.asStateFlow(),
            ::resetSearch,
            ::goToPhotoViewer,
            ::goToCart
        ) { if (it is Exception) onException(it) }
    }

    /**
     * Built for EditOrderConfig.ManualOrderRequest; it has the same argument shape as the two
     * other manual factories.
     */
    private fun editManualOrderRequestComponent(
        context: ComponentContext
    ): EditManualOrderRequestComponent {
        return DefaultEditManualOrderRequestComponent(
            context,
            get(),
            analytics,
            budgetId,
            searchQuery.asStateFlow(),
            ::resetSearch,
            ::goToPhotoViewer,
            ::goToCart
        ) { if (it is Exception) onException(it) }
    }

    /**
     * Unlike the manual factories, this child gets the MutableStateFlow searchQuery itself and not
     * a read-only view. Its UiOrderType carries config.orderId.
     */
    private fun editAndCreateAutoOrderComponent(
        config: EditOrderConfig.Auto.Create,
        context: ComponentContext
    ): EditAndCreateAutoOrderComponent {
        val orderType = UiOrderType.Auto.Create(config.orderId)
        return DefaultEditAndCreateAutoOrderComponent(
            context,
            get(),
            analytics,
            orderType,
            budgetId,
            searchQuery,
            ::resetSearch,
            ::goToPhotoViewer,
            ::goToCart
        ) { if (it is Exception) onException(it) }
    }

    /**
     * The interactor is resolved from Koin with config.orderId as its parameter. The child's start
     * callback shows the loader; onConfirmed or onError hides it again, so every confirmation
     * attempt ends through one of those two callbacks.
     */
    private fun editAndApproveAutoOrderComponent(
        config: EditOrderConfig.Auto.Approve,
        context: ComponentContext
    ): EditAndApproveAutoOrderComponent {
        val interactor: AutoOrderApproveInteractor = get { parametersOf(config.orderId) }
        val orderType = UiOrderType.Auto.Approve(config.orderId)
        return DefaultEditAndApproveAutoOrderComponent(
            context,
            interactor,
            analytics,
            budgetId,
            orderType,
            searchQuery,
            ::resetSearch,
            ::goToPhotoViewer,
            { changeLoaderState(true) },
            { onConfirmed(it) }
        ) { onError(it) }
    }

    private fun editAndApproveAutoOrderWithCheckTmComponent(
        config: EditOrderConfig.Auto.ApproveWithCheckTm,
        context: ComponentContext
    ): EditAndApproveAutoOrderWithCheckTmComponent {
        // The interactor is parameterized with budgetId rather than with the order id, while the
        // UiOrderType still carries config.orderId.
        val interactor: AutoOrderApproveWithCheckTmInteractor = get { parametersOf(budgetId) }
        val orderType = UiOrderType.Auto.ApproveWithCheckTm(config.orderId)
        return EditAndApproveAutoOrderWithCheckTmComponent(
            context,
            interactor,
            analytics,
            budgetId,
            orderType,
            searchQuery,
            ::resetSearch,
            ::goToPhotoViewer,
            { changeLoaderState(true) },
            { onConfirmed(it) }
        ) { onError(it) }
    }

    /**
     * Uses normativeAutoOrderRepository and updateNormativeQuantity injected once for the screen,
     * instead of resolving a per-order interactor. Its loader and confirm/error callbacks work as
     * in the other approve factories.
     */
    private fun editAndApproveNormativeAutoOrderComponent(
        config: EditOrderConfig.Auto.ApproveNormative,
        context: ComponentContext
    ): EditAndApproveNormativeAutoOrderComponent {
        val orderType = UiOrderType.Auto.ApproveWithCheckTm(config.orderId)
        return DefaultEditAndApproveNormativeAutoOrderComponent(
            context,
            normativeAutoOrderRepository,
            updateNormativeQuantity,
            analytics,
            orderType,
            budgetId,
            searchQuery,
            ::resetSearch,
            ::goToPhotoViewer,
            { changeLoaderState(true) },
            { onConfirmed(it) }
        ) { onError(it) }
    }

    /**
     * The availability component reads the shared periodState and calls loadOrderPeriodState when
     * it needs data; periodState changes only through that loader.
     */
    private fun orderAvailabilityComponent(componentContext: ComponentContext): OrderAvailabilityComponent =
        DefaultOrderAvailabilityComponent(
            componentContext,
            periodState,
            ::loadOrderPeriodState
        ) { null }

    /**
     * The loader is sent as a one-off effect, not kept in State, so it is not restored from State
     * on its own.
     */
    private fun changeLoaderState(showLoader: Boolean) {
        postEffect(EditOrderComponent.Effect.OnLoaderStateChanged(showLoader))
    }

    /**
     * Hides the loader before routing away with the confirmation message.
     */
    private fun onConfirmed(msg: BaseMessage) {
        changeLoaderState(false)
        route(EditOrderComponent.Route.AutoOrderConfirm(msg))
    }

    /**
     * Hides the loader for any Throwable, but only Exception instances reach onException and the
     * snackbar.
     */
    private fun onError(ex: Throwable) {
        changeLoaderState(false)
        if (ex is Exception) onException(ex)
    }

    /**
     * Setting the shared flow to "" clears the catalog filter and the text shown in the top bar at
     * the same time.
     */
    private fun resetSearch() {
        searchQuery.value = ""
    }

    private fun goToPhotoViewer(title: String, photo: String) {
        route(EditOrderComponent.Route.PhotoViewer(title, photo))
    }

    /**
     * The cart route always carries this screen's budgetId.
     */
    private fun goToCart() {
        route(EditOrderComponent.Route.Cart(budgetId))
    }

    /**
     * ReloadClick uses the same reload path as dismissing an error snackbar.
     */
    override fun handleIntent(intent: EditOrderComponent.Intent) {
        when (intent) {
            EditOrderComponent.Intent.ExitClick -> route(EditOrderComponent.Route.Leave)
            EditOrderComponent.Intent.ReloadClick -> reloadProductList()
        }
    }

    /**
     * Reloads only the child active at call time; with the catalog slot empty the call does
     * nothing.
     */
    private fun reloadProductList() {
        catalogSlot.value.child?.instance?.reload()
    }

    /**
     * Used both at start and from the store selector card. The panel appears only for
     * ApproveWithCheckTm; activating the same data object config again keeps the existing child.
     */
    private fun showOrderAvailabilityForTm() {
        if (config is EditOrderConfig.Auto.ApproveWithCheckTm)
            orderAvailabilityNavigation.activate(OrderAvailabilityConfig)
    }

    /**
     * mapLatest pulls the active child out of each slot value, and flatMapLatest switches to that
     * child's productsState, cancelling collection from the previous child. An empty slot maps to
     * emptyFlow, so State keeps the last value set. Example: a new child reporting Empty sets
     * State.Empty and disables search.
     */
    private suspend fun subscribeCatalogSlotState() {
        catalogSlot
            .toStateFlow()
            .mapLatest { slot -> slot.child?.instance }
            .flatMapLatest { child -> child?.productsState ?: emptyFlow() }
            .collect {
                when (it) {
                    ProductsState.Empty -> updateState { EditOrderComponent.State.Empty }
                    ProductsState.ErrorLoadingProducts -> updateState { EditOrderComponent.State.Error }
                    ProductsState.Unspecified -> updateState { EditOrderComponent.State.Content }
                }
                // Search stays disabled while the child reports Empty or ErrorLoadingProducts.
                isSearchEnabled.value = it is ProductsState.Unspecified
            }
    }

    /**
     * runCatching also catches CancellationException. ensureActive rethrows only if this coroutine
     * was itself cancelled; a CancellationException from elsewhere is an Exception, so it falls
     * through to onException.
     */
    private suspend fun loadOrderPeriodState() {
        runCatching {
            periodState.value = normativeAutoOrderRepository.getOrderPeriodState(budgetId, true)
        }.onFailure { error ->
            Logger.e("", error)
            // rethrows if the coroutine itself was cancelled
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            // Failures reach the snackbar, and periodState keeps its previous value because the
            // assignment never ran.
            if (error is Exception) onException(error)
        }
    }

    @Serializable
    private data object StoreSelectorConfig

    @Serializable
    private data object OrderAvailabilityConfig
}
