/*
 * Drives a cart screen: it turns the cart model from OrderCartInteractor into Loading, Empty,
 * Content or Error states and handles refresh, quantity counters, deletion, write-off document
 * numbers and order submission. loadData starts two child coroutines in parallel. One combines
 * pending quantities, the interactor's model and the counters-blocked flag into UI state. The
 * other asks the interactor to load. Quantity changes are recorded in OptimisticValues and sent
 * after a delay, with one job reference per product id. Write-off numbers are edited in a
 * bottom-sheet slot and applied to local state first, then rolled back if the interactor call
 * fails.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.OptimisticValues
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.OrderCartInteractor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartPriceState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.toUiCartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.toUiCartSupplierProducts
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff.DefaultWriteOffNumberBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff.WriteOffNumberBottomSheetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

/**
 * Starts in State.Loading and passes routes such as Back to the onRoute callback through the base
 * component.
 */
class DefaultCartComponent(
    componentContext: ComponentContext,
    onRoute: (CartComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<CartComponent.Intent, CartComponent.State, NoEffect, CartComponent.Route>(
    componentContext,
    CartComponent.State.Loading,
    onRoute,
), EventsComponent.OutcomingEvents<CartComponent.Outcome>, CartComponent {

    init {
        // Runs in the first init block, so it happens before any property initializer below it,
        // including the injected delegates.
        connectCapexScope()
    }

    /**
     * Slot navigation, so at most one write-off bottom sheet is shown at a time.
     */
    private val writeOffNumberBottomSheetNavigation = SlotNavigation<WriteOffBottomSheetConfig>()

    /**
     * The slot config is serialized under a fixed key, so an open sheet can be saved and restored
     * with its product, supplier and number.
     */
    override val writeOffInputSlot: Value<ChildSlot<*, WriteOffNumberBottomSheetComponent>> = childSlot(
        source = writeOffNumberBottomSheetNavigation,
        serializer = WriteOffBottomSheetConfig.serializer(),
        key = "WriteOffBottomSheetSlot",
    ) { config, childComponentContext ->
        DefaultWriteOffNumberBottomSheetComponent(
            config.number,
            { number ->
                if (number.isNotBlank() || number.isEmpty()) {
                    // Whitespace-only input such as "  " is not applied; an empty string is
                    // applied and clears the number. The sheet is dismissed in either case.
                    onWriteOffRequestNumberChange(config.productId, config.supplierName, number)
                }

                writeOffNumberBottomSheetNavigation.dismiss()
            },
            {
                writeOffNumberBottomSheetNavigation.dismiss()
            },
            childComponentContext,
        )
    }

    private val cartInteractor: OrderCartInteractor by inject()

    private val analytics: CartAnalytics by inject()

    /**
     * Pending quantities keyed by product id. Its values flow takes part in subscribeToModel, so a
     * pending value is shown before the interactor confirms it.
     */
    private val optimisticQuantities = OptimisticValues<String, Double>()

    /**
     * Holds one quantity job per product id. Both counter updates and deletion go through it for
     * the same id.
     */
    private val updateQuantityJobs: JobReferenceMap<String, Job> = jobReferenceMap()

    private var loadDataJob: JobReference<Job> = jobReference()
    private val sendRequestJob: JobReference<Job> = jobReference()
    /**
     * True while sendRequest is in flight. It feeds the combine in subscribeToModel, and its
     * negation is passed to each UI product.
     */
    private val countersBlocked = MutableStateFlow(false)

    /**
     * Has no replay or buffer, so an OrderCreated emitted while nobody collects is dropped.
     */
    override val outcomingEvents: MutableSharedFlow<CartComponent.Outcome> = MutableSharedFlow()


    init {
        // With isOneTime false, loadData runs again on every start of the lifecycle, not only the
        // first.
        lifecycle.doOnStart(false) {
            loadData()
        }
    }

    override fun handleIntent(intent: CartComponent.Intent) {
        when (intent) {
            is CartComponent.Intent.BackClick -> route(CartComponent.Route.Back)
            is CartComponent.Intent.Refresh -> handleRefresh()
            is CartComponent.Intent.DeleteProductClick -> deleteProduct(intent.supplierNumber, intent.product)
            is CartComponent.Intent.SendRequestClick -> sendRequest()
            is CartComponent.Intent.WriteOffRequestNumberClick -> onWriteOffRequestNumberClick(intent)
        }
    }

    /**
     * Opens the sheet prefilled with the product's current number, or an empty string if it has
     * none.
     */
    private fun onWriteOffRequestNumberClick(intent: CartComponent.Intent.WriteOffRequestNumberClick) {
        writeOffNumberBottomSheetNavigation.activate(
            WriteOffBottomSheetConfig(intent.product.id, intent.supplierName, intent.product.writeOffDocumentNumber.orEmpty())
        )
    }

    private fun handleRefresh() {
        // Shows Loading at once. The subscription then replaces it when the model emits.
        updateState { CartComponent.State.Loading }
        loadData()
    }

    private fun loadData() {
        // The subscription is launched before the load, so the model emission produced by
        // loadModel has a collector. Both run under one parent job tied to loadDataJob.
        launch(eagerlyExclusive(loadDataJob)) {
            launch { subscribeToModel() }
            launch { loadModel() }
        }
    }

    private fun onWriteOffRequestNumberChange(productId: String, supplierNumber: String, number: String) {
        // Captured before the local update so a failure can restore it. It is null when the state
        // is not Content or the product is not found.
        val previousNumber = (state.value as? CartComponent.State.Content)?.products
            ?.flatMap { it.items }?.firstOrNull { it.id == productId }?.writeOffDocumentNumber
        updateStateIfContent { state ->
            state.copy(
                products = state.products.map { supplier ->
                    supplier.copy(
                        items = supplier.items.map { product ->
                            if (product.id == productId) {
                                // Blank input is stored as null, so "" clears the field rather
                                // than showing an empty number.
                                product.copy(writeOffDocumentNumber = number.takeIf { it.isNotBlank() })
                            } else {
                                product
                            }
                        }
                    )
                },
            )
        }

        launch {
            // The interactor receives the raw string, including an empty one.
            cartInteractor.updateProductWriteOffRequestNumber(productId, supplierNumber, number)
                .onFailure {
                    updateStateIfContent { state ->
                        state.copy(
                            products = state.products.map { supplier ->
                                supplier.copy(
                                    items = supplier.items.map { product ->
                                        if (product.id == productId) {
                                            // The rollback only applies while the state is still
                                            // Content.
                                            product.copy(writeOffDocumentNumber = previousNumber)
                                        } else {
                                            product
                                        }
                                    }
                                )
                            },
                        )
                    }
                    // Throwables that are not Exceptions end the handler without a snackbar.
                    errorHandler.invoke(it as? Exception ?: return@onFailure).showErrorSnackbar()
                }
        }
    }

    /**
     * Re-emits on any change of the three sources. A null product list means Loading, an empty
     * list means Empty, and anything else means Content.
     */
    private suspend fun subscribeToModel() {
        combine(
            optimisticQuantities.values,
            cartInteractor.model,
            countersBlocked,
        ) { actualQuantities, model, blocked ->
            val products = model.products
            when {
                products == null -> {
                    updateState { CartComponent.State.Loading }
                }

                products.isEmpty() -> {
                    updateState { CartComponent.State.Empty }
                }

                else -> {
                    // When the current state is Loading, Empty or Error, this builds on a fresh
                    // Content() instead.
                    updateContent { currentState ->
                        currentState.copy(
                            products.map { supplier ->
                                supplier.toUiCartSupplierProducts(
                                    supplier.items.map { product ->
                                        // Pending quantity changes override the quantity from the model
                                        val item = actualQuantities[product.id]?.let { quantity ->
                                            product.copy(quantityInBasket = quantity)
                                        } ?: product

                                        // The counter callback captures item, which carries the
                                        // pending quantity. For example, with a model value of 2
                                        // and a pending 3, the next click starts from 3, not 2.
                                        item.toUiCartProduct(
                                            blocked.not(),
                                        ) { operation ->
                                            onCounterClick(supplier.supplierNumber, item, operation)
                                        }
                                    }
                                )
                            },
                            UiCartPriceState(
                                model.cartInfo.totalCost,
                                model.cartInfo.itemsCost,
                                model.cartInfo.deliveryPrice,
                                model.cartInfo.installationPrice,
                            )
                        )
                    }
                }
            }
        }.collect()
    }

    /**
     * On failure the screen shows Error. A non-Exception throwable returns from loadModel before
     * the error handler runs.
     */
    private suspend fun loadModel() {
        cartInteractor.loadModel()
            .onFailure { error ->
                updateState { CartComponent.State.Error }
                errorHandler.invoke(error as? Exception ?: return)
            }
    }

    private fun sendRequest() {
        // Logged on every call, including retries from the error snackbar.
        analytics.requestOrderButtonClick()

        // Counters and the Content state are blocked before launching, so product counts cannot
        // change while the request is sent.
        countersBlocked.value = true
        updateStateIfContent { state ->
            state.copy(processBlocked = true)
        }

        launch(eagerlyExclusive(sendRequestJob)) {
            cartInteractor.sendRequest()
                .onFailure { exception ->
                    countersBlocked.value = false
                    updateStateIfContent { state ->
                        state.copy(processBlocked = false)
                    }

                    // The snackbar's retry action calls sendRequest again, which blocks the
                    // counters again.
                    errorHandler.invoke(exception as? Exception ?: return@launch)
                        .showErrorSnackbar { sendRequest() }
                }
                .onSuccess {
                    countersBlocked.value = false
                    updateStateIfContent { state ->
                        state.copy(processBlocked = false)
                    }

                    // Read after the request succeeds. For example, two supplier groups give
                    // OrderCreated(true) and one gives false.
                    val suppliersCount = (state.value as? CartComponent.State.Content)?.products?.size ?: 0
                    outcomingEvents.emit(CartComponent.Outcome.OrderCreated(suppliersCount > 1))
                    // Reloads the cart after the order is created, so the subscription reflects
                    // the server's new contents.
                    loadModel()
                }
        }
    }

    /**
     * Deletion sets quantity 0.0 under the same product key as counter updates, without an
     * optimistic value. The item stays visible until the model changes.
     */
    private fun deleteProduct(supplierNumber: String, product: UiCartProduct) {
        updateQuantityJobs.exchange(
            product.id,
            launch {
                cartInteractor.updateProductQuantity(
                    product.id,
                    supplierNumber,
                    0.0
                ).onFailure {
                    errorHandler.invoke(it as? Exception ?: return@launch).showErrorSnackbar()
                }
            }
        )
    }

    private fun onCounterClick(
        supplierNumber: String,
        product: CartProduct,
        operation: ProductAction.AmountCounter.Operation,
    ) {
        val quantity = product.quantityInBasket
        // The operation computes the new value from the pending or model quantity and the
        // product's quantum.
        val newQuantity = operation.invoke(quantity, product.quantum)
        updateProductQuantity(supplierNumber, product.id, newQuantity)
    }

    private fun updateProductQuantity(
        supplierNumber: String,
        productId: String,
        quantity: Double,
    ) {
        updateQuantityJobs.exchange(
            productId,
            launch {
                // The new quantity is given to OptimisticValues for this product together with a
                // block. The block waits UPDATE_QUANTITY_DEBOUNCE and then writes the quantity
                // through the interactor.
                optimisticQuantities.update(productId, quantity) {
                    delay(UPDATE_QUANTITY_DEBOUNCE)
                    cartInteractor.updateProductQuantity(
                        productId,
                        supplierNumber,
                        quantity
                    ).onFailure {
                        errorHandler.invoke(it as? Exception ?: return@onFailure).showErrorSnackbar()
                    }
                }
            }
        )
    }

    /**
     * Used when the content must be shown regardless of the previous state.
     */
    private fun updateContent(transform: (CartComponent.State.Content) -> CartComponent.State) {
        updateState { state -> transform(state as? CartComponent.State.Content ?: CartComponent.State.Content()) }
    }

    /**
     * Leaves Loading, Empty and Error untouched; only Content is transformed.
     */
    private fun updateStateIfContent(transform: (CartComponent.State.Content) -> CartComponent.State) {
        updateState { state -> (state as? CartComponent.State.Content)?.let(transform) ?: state }
    }

    /**
     * Logs the exception and shows a snackbar whose retry action reloads the screen through
     * handleRefresh.
     */
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultCartComponent")
        launch {
            errorHandler.invoke(exception)
                .showErrorSnackbar { handleRefresh() }
        }
    }

    /**
     * supplierName is what the sheet's callback passes on as the supplier number to the
     * interactor.
     */
    @Serializable
    private class WriteOffBottomSheetConfig(
        val productId: String,
        val supplierName: String,
        val number: String,
    )
}
