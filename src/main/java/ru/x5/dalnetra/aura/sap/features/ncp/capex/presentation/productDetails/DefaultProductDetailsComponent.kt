/*
 * Drives a product details screen. On its first start it reads the user's permissions and
 * subscribes to the product's details, turning each emission into Content state. User intents
 * either route away, open a delivery or installation price bottom sheet, or change the cart
 * quantity. Quantity changes run one at a time behind a mutex. While requests are still
 * outstanding, the last requested quantity is kept, so repeated counter clicks build on what was
 * asked for rather than on what the server last confirmed.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CapexPermission
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.hasPermission
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.ProductRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.useCase.UpdateProductQuantityUseCase
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.DefaultPriceRegionComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceDialogType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.DefaultProductDetailsComponent.BottomSheetConfig.PriceDelivery
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.DefaultProductDetailsComponent.BottomSheetConfig.PriceInstallation
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent.AddToCartClick
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent.CounterClick
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent.DeliveryClick
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent.GoToCartClick
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent.MountClick
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Intent.OnImageClick
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.Route
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent.State
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.mapper.UiProductDetailsMapper
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as launchExclusive

/**
 * The screen starts in Loading with itemName as its title. sapId may be null and is passed
 * unchanged to the repository.
 */
class DefaultProductDetailsComponent(
    componentContext: ComponentContext,
    private val itemName: String,
    private val categoryId: String,
    private val itemId: String,
    private val plu: String,
    private val sapId: String?,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<ProductDetailsComponent.Intent, ProductDetailsComponent.State, NoEffect, ProductDetailsComponent.Route>(componentContext, State.Loading(itemName), onRoute),
    ProductDetailsComponent {

    private val updateProductQuantityUseCase: UpdateProductQuantityUseCase by inject()
    private val productRepository: ProductRepository by inject()
    private val userInfoStorage: UserInfoStorage by inject()
    private val analytics: ProductDetailsAnalytics by inject()
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The serializer lets Decompose save and restore which sheet is open. With handleBackButton
     * set, a back press closes an open sheet before it reaches the screen.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, ProductDetailsComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "BottomSheetSlot",
        handleBackButton = true,
        childFactory = ::bottomSheetComponentFactory,
    )
    /**
     * Every load, including retries, goes through this one job reference, so eagerlyExclusive
     * decides how a new load treats one still running.
     */
    private var loadDataJob = jobReference()
    private val quantityMutex = Mutex()
    /**
     * Holds the most recently requested quantity while any update request is unfinished. It is
     * null when none is outstanding.
     */
    private var pendingQuantity: Double? = null
    /**
     * Counts update requests that have been launched and have not yet finished, whether they
     * succeeded, failed or were cancelled.
     */
    private var pendingQuantityRequests = 0

    init {
        connectCapexScope()
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime makes the load run on the first start only, not again each time the lifecycle
        // restarts.
        lifecycle.doOnStart(isOneTime = true) { fetchProductDetails() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.RetryClick -> fetchProductDetails()
            AddToCartClick -> onAddToCartClick()
            DeliveryClick -> bottomSheetNavigation.activate(PriceDelivery)
            MountClick -> bottomSheetNavigation.activate(PriceInstallation)
            is CounterClick -> onCounterClick(intent)
            GoToCartClick -> route(Route.Cart)
            is OnImageClick -> omImageClick(intent)
        }
    }

    private fun onAddToCartClick() {
        // Assumes the screen is showing content, since the add button belongs to the content UI.
        val state = state.value as State.Content
        val quantum = state.product.quantum

        analytics.addToCartClick(plu, quantum)
        // Adding to cart asks for exactly one quantum, so with a quantum of 6 the requested
        // quantity is 6.
        updateQuantity(quantum)
    }

    private fun onCounterClick(intent: CounterClick) {
        val state = state.value as State.Content
        // Starting from pendingQuantity lets fast clicks accumulate. For example, with quantity 0
        // and quantum 2, and an operation that adds the quantum, two clicks before any reply
        // request 2 and then 4.
        val oldQuantity = pendingQuantity ?: state.product.quantity
        val quantum = state.product.quantum
        val newQuantity = intent.operation.invoke(oldQuantity, quantum)

        analytics.quantityChange(plu, oldQuantity, newQuantity)
        updateQuantity(newQuantity)
    }

    private fun omImageClick(intent: OnImageClick) {
        val state = state.value as State.Content
        // Each photo uses its full-size image, or its thumbnail if there is none. Photos with
        // neither are dropped.
        val photos = state.product.photos.mapNotNull { it.fullSize ?: it.thumbnail }
        val isValid = photos.isNotEmpty()

        // If no photo has a usable image, the click does nothing.
        if (isValid) {
            route(
                Route.ImageViewer(
                    title = state.product.name,
                    images = photos,
                    initialIndex = intent.index
                )
            )
        }
    }

    private fun fetchProductDetails() {
        launchExclusive(eagerlyExclusive(loadDataJob)) {
            runCatching {
                val user = userInfoStorage.get()
                // The permission is read once per load. Content receives its negation as the
                // second argument.
                val canWorkAsApprover = user.hasPermission(CapexPermission.AURA_CAPEX_CAN_WORK_AS_APPROVER)

                // onStart puts the screen back into Loading every time collection begins, so a
                // retry shows the loader again. collectLatest lets a newer emission replace a
                // stale one.
                productRepository.subscribeToDetails(categoryId, itemId, sapId)
                    .onStart { updateState { State.Loading(itemName) } }
                    .map(UiProductDetailsMapper::invoke)
                    .collectLatest { product ->
                        updateState { State.Content(product, !canWorkAsApprover) }
                    }
            }.onFailure {
                Logger.e("", it)
                // If this coroutine was itself cancelled, ensureActive rethrows and the Error
                // state is skipped. A cancellation that did not come from this job still falls
                // through to Error.
                if (it is CancellationException) coroutineContext.ensureActive()
                updateState { State.Error(itemName) }
                (it as? Exception)?.let { e -> errorHandler(e) }
            }
        }
    }

    private fun updateQuantity(newQuantity: Double) {
        // Not exclusive: each add or counter click starts its own request, the requests run one at
        // a time in click order, and each reply writes its own quantity.
        pendingQuantity = newQuantity
        // The counter goes up before the launch and down in finally, so it stays balanced on
        // success, failure and cancellation.
        pendingQuantityRequests++
        launch {
            try {
                // The coroutines Mutex grants the lock in arrival order, so requests reach the use
                // case in the same order as the clicks.
                quantityMutex.withLock {
                    runCatching {
                        updateProductQuantityUseCase(itemId, newQuantity)
                    }.onSuccess { product ->
                        val state = state.value as? State.Content ?: return@onSuccess
                        updateState {
                            // Only the quantity is taken from the response. Every other field of
                            // the product on screen is kept.
                            state.copy(product = state.product.copy(quantity = product.quantity))
                        }
                    }.onFailure {
                        Logger.e("", it)
                        if (it is CancellationException) coroutineContext.ensureActive()
                        (it as? Exception)?.let { e -> errorHandler(e) }
                    }
                }
            } finally {
                // When the last outstanding request finishes, the pending value is cleared, and
                // the next click starts from the confirmed quantity.
                pendingQuantityRequests--
                if (pendingQuantityRequests == 0) pendingQuantity = null
            }
        }
    }

    private fun bottomSheetComponentFactory(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): ProductDetailsComponent.Child {
        // Both configs create the same price region component and differ only in dialog type. Its
        // dismiss closes the slot.
        return when (config) {
            PriceDelivery -> ProductDetailsComponent.Child.PriceRegion(
                DefaultPriceRegionComponent(componentContext, UiPriceDialogType.DELIVERY, onDismiss = bottomSheetNavigation::dismiss)
            )

            PriceInstallation -> ProductDetailsComponent.Child.PriceRegion(
                DefaultPriceRegionComponent(componentContext, UiPriceDialogType.INSTALLATION, onDismiss = bottomSheetNavigation::dismiss)
            )
        }
    }

    override fun onException(exception: Exception) {
        // The logger tag comes from the runtime class name.
        Logger.e("onException", exception, tag = this::class.simpleName!!)
        launch {
            // The snackbar is shown from a new coroutine, and hideSnackbar runs when the snackbar
            // is dismissed.
            errorHandler(exception).showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    /**
     * Both configs are data objects, so activating one compares equal to itself and survives
     * serialization when the slot is restored.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        @Serializable
        data object PriceDelivery : BottomSheetConfig

        @Serializable
        data object PriceInstallation : BottomSheetConfig
    }
}
