/*
 * Drives the basket screen by loading the basket's products, turning user intents into use-case
 * calls, confirmation dialogs and routes, and mirroring every product list it receives into state
 * as UI items. The raw domain items are also kept in the products field, which the click and scan
 * handlers read. Whenever products is null on start, the basket is reloaded; opening a product
 * detail sets it to null for that reason. Barcodes from the hardware scanner enter through the
 * same ScanResult intent as camera scans. Most backend calls run through launchWithErrorLoading,
 * which toggles isLoading and offers a retry snackbar that reruns the same handler with the same
 * arguments.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_all_products_from_basket_products_be_deleted
import aura.features.basketproducts.presentation.generated.resources.feature_basket_are_you_sure
import aura.features.basketproducts.presentation.generated.resources.feature_basket_cancel
import aura.features.basketproducts.presentation.generated.resources.feature_basket_delete
import aura.features.basketproducts.presentation.generated.resources.feature_basket_delete_all
import aura.features.basketproducts.presentation.generated.resources.feature_basket_product_removed_from_basket_products
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import aura.features.basketproducts.presentation.generated.resources.feature_basket_list_sent_to_print_queue
import ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.useCase.LoadFullInventoryItemUseCase
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.domain.useCase.AddProductToBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.AddProductToQueuePrintUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteProductInBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.SearchBasketProductsUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.UpdateProductInBasketUseCase
import ru.x5.dalnetra.features.basketProducts.presentation.basket.model.UiBasketItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketComponent.Route
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketComponent.State

/**
 * A products list passed in at construction is used as is, but the first start still loads the
 * basket because basketId starts out null. isProductQuantityEditingOpen is asked on each scan, so
 * scans are dropped while the quantity sheet is showing.
 */
class DefaultBasketComponent(
    componentContext: ComponentContext,
    onRoute: (BasketComponent.Route) -> Unit,
    private val isProductQuantityEditingOpen: () -> Boolean,
    private var products: List<ExtendedBasketItem>? = null,
) : DefaultScreenMviComponent<BasketComponent.Intent, BasketComponent.State, BasketComponent.Effect, BasketComponent.Route>(
    componentContext = componentContext,
    initialState = BasketComponent.State(),
    onRoute = onRoute,
),
    BasketComponent,
    CoroutineScopeComponent {

    private val screenLifecycleTelemetryTraceRecorder: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Registers this screen's lifecycle with the injected telemetry recorder, passing the
        // concrete class for identification.
        observeScreenLifecycle(screenLifecycleTelemetryTraceRecorder, componentContext, this::class)
    }

    // region Use cases
    private val searchBasketProductsUseCase: SearchBasketProductsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Each use case is resolved lazily from the component's scope on first use, with synchronized
     * initialization so concurrent first accesses get the same instance.
     */
    private val addProductToBasketUseCase: AddProductToBasketUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val updateProductInBasketUseCase: UpdateProductInBasketUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val deleteProductInBasketUseCase: DeleteProductInBasketUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val deleteBasketUseCase: DeleteBasketUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadItemUseCase: LoadFullInventoryItemUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val addProductToQueuePrintUseCase: AddProductToQueuePrintUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // endregion

    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(key = "scanHardware")
    )

    init {
        // The callback runs on every start, not only the first, which is how a return from the
        // product detail triggers a reload.
        doOnStart {
            // After the first successful load basketId stays set, so from then on a reload depends
            // only on products having been set to null.
            if (state.value.basketId == null || products == null) {
                handleInit()
            }
        }

        launch {
            // Collection of hardware scan events is active only while the lifecycle is active: it
            // is cancelled when the lifecycle drops back and started again on the next activation.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { onScanHardwareEvent(it) }
            }
        }
    }

    // Set while a scanned barcode is being handled, so further scans are ignored until it is done
    private var isScanResultInFlight = false

    /**
     * Intents that need a product look it up by plu in the products field, so they do nothing
     * while that field is null, for example during a reload.
     */
    override fun handleIntent(intent: BasketComponent.Intent) {
        when (intent) {
            is BasketComponent.Intent.AddPrintQueueClick -> handleAddPrintQueue()
            is BasketComponent.Intent.BackClick -> handleBackClick()
            is BasketComponent.Intent.DeleteBasketClick -> handleDeleteBasket()
            is BasketComponent.Intent.AddProduct -> {
                // A null quantity means nothing was entered, and nothing is added.
                val quantity = intent.quantity ?: return
                handleAddProduct(intent.plu, quantity)
            }
            is BasketComponent.Intent.DeleteProductClick -> handleDeleteProduct(intent.plu)
            is BasketComponent.Intent.EditQuantityClick -> {
                // The stored quantity is passed to the sheet as a Float, and isNewProduct = false
                // makes the sheet's result come back as QuantityEdited rather than AddProduct.
                val product = products?.find { it.plu == intent.plu } ?: return
                route(
                    Route.OpenProductQuantityEditing(
                        name = product.itemName,
                        plu = product.plu,
                        quantity = product.quantity.toFloat(),
                        productUnit = product.unit,
                        isNewProduct = false,
                    )
                )
            }
            is BasketComponent.Intent.PositionCardClick -> {
                val products = products ?: return
                val product = products.find { it.plu == intent.plu } ?: return
                // Without a basket id the handler returns before routing, so products is kept and
                // no reload follows.
                route(Route.OpenProductDetail(state.value.basketId ?: return, product))
                // The detail saves or deletes the product itself; with the products dropped, the basket
                // reloads them on its start when the detail goes back.
                this.products = null
            }
            is BasketComponent.Intent.QuantityEdited -> {
                val quantity = intent.quantity ?: return
                handleQuantityEdited(intent.plu, quantity)
            }
            is BasketComponent.Intent.ScanClick -> route(Route.Scan)
            is BasketComponent.Intent.ScanResult -> handleScanResult(intent.scannedBarcode)
            is BasketComponent.Intent.PositionPhotoClick -> handlePositionPhotoClick(intent)
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * A failure anywhere in the loop shows a retry snackbar, and a retry runs the whole loop again
     * from the first product.
     */
    private fun handleAddPrintQueue(): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry {
            handleAddPrintQueue()
        }
    ) {
        // Each product of the basket gets its price tag queued; the snackbar then says the list is sent.
        val products = products ?: return@launchWithErrorLoading
        // The calls run one after another in basket order, and a throw stops the remaining
        // products from being queued.
        products.forEach { product -> addProductToQueuePrintUseCase(product.plu, product.itemName, product.photo) }
        postMessage(SnackbarMessage(getString(Res.string.feature_basket_list_sent_to_print_queue)))
    }

    /**
     * The gallery shows each distinct non-null full-size photo of the basket once, opened at the
     * tapped product's photo. For photos A, null, A, B the list is [A, B]. Tapping the product
     * with B opens position 1. Tapping one with no photo finds no match, so indexOfFirst gives -1
     * and position 0 is used.
     */
    private fun handlePositionPhotoClick(intent: BasketComponent.Intent.PositionPhotoClick) {
        val products = products ?: return
        val product = products.find { it.plu == intent.plu } ?: return
        val photos = products.mapNotNull { it.fullSizePhoto }.distinct()
        val index = photos.indexOfFirst { it == product.fullSizePhoto }
        route(Route.OpenGallery(photos = photos, position = if (index != -1) index else 0))
    }

    private fun handleInit() {
        fetchBasketProducts()
    }

    /**
     * A retry goes back through handleInit, so it fetches the whole basket again.
     */
    private fun fetchBasketProducts(): Unit = launchWithErrorLoading(ShowErrorConfig.SnackbarRetry {
        handleInit()
    }) {
        val basket = searchBasketProductsUseCase()
        // A basket without a header has no id: nothing is shown.
        val basketHeader = basket.basketHeader ?: return@launchWithErrorLoading
        // basketId is written before products, so a scan arriving in between still finds products
        // null and is ignored.
        updateState { it.updateBasketId(basketHeader.id) }
        products = basket.extendedBasketItems
        updateState { it.updateProducts(basket.extendedBasketItems) }
    }

    /**
     * The guards run in a fixed order before the in-flight flag is set. A missing basket, a
     * running load, no products, a scan already being handled or an open quantity sheet each make
     * the scan do nothing and leave the flag untouched.
     */
    private fun handleScanResult(scannedBarcode: UiBarcode) {
        val state = state.value
        val products = products

        val basketId = state.basketId ?: return
        if (state.isLoading || products == null) return
        if (isScanResultInFlight) return
        if (isProductQuantityEditingOpen.invoke()) return
        isScanResultInFlight = true

        // The scanned value is compared directly with each product's plu, so a barcode that
        // differs from the plu is treated as a new item.
        val basketProduct = products.find { it.plu == scannedBarcode.value }
        if (basketProduct != null) {
            try {
                route(Route.OpenProductDetail(basketId, basketProduct))
                // Products are dropped for the same reason as on a position card click: the detail
                // changes the basket, and the next start reloads it.
                this.products = null
            } finally {
                // finally clears the flag even if routing throws, so later scans are not blocked
                // forever.
                isScanResultInFlight = false
            }
        } else {
            // The completion handler runs on success, failure or cancellation of the load, so the
            // flag is cleared in every case.
            loadNewItem(scannedBarcode).invokeOnCompletion {
                isScanResultInFlight = false
            }
        }
    }

    /**
     * This uses launchWithError with withLoading directly because the caller needs the returned
     * Job. A retry goes through handleScanResult, so all its guards are checked again with the
     * same barcode.
     */
    private fun loadNewItem(scannedBarcode: UiBarcode): Job = launchWithError(
        showConfig = ShowErrorConfig.SnackbarRetry {
            handleScanResult(scannedBarcode)
        }
    ) {
        // The quantity sheet opens with no preset quantity, and its result arrives later as an
        // AddProduct intent.
        withLoading {
            val item = loadItemUseCase(scannedBarcode.value)
            // A new product is added once its quantity is entered in the quantity sheet.
            route(
                Route.OpenProductQuantityEditing(
                    name = item.itemName,
                    plu = item.itemId,
                    quantity = null,
                    productUnit = item.unitOfMeasurementCode,
                    isNewProduct = true,
                )
            )
        }
    }

    private fun handleAddProduct(plu: String, quantity: Float): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry {
            handleAddProduct(plu, quantity)
        }
    ) {
        // Without a basket id nothing is sent. The Float goes through its decimal string, so 0.1f
        // is sent as 0.1 rather than 0.10000000149011612.
        val basketId = state.value.basketId ?: return@launchWithErrorLoading
        // The basket returned by the use case replaces the local list instead of patching it, so
        // the screen shows exactly what the backend sent back.
        val updatedProducts = addProductToBasketUseCase(basketId, plu, quantity.toString().toDouble()).extendedBasketItems
        products = updatedProducts
        updateState { it.updateProducts(updatedProducts) }
    }

    private fun handleDeleteProduct(plu: String) {
        // A coroutine is needed because getString suspends. The delete itself starts only from the
        // dialog's positive button.
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(resource = Res.string.feature_basket_are_you_sure),
                        message = getString(resource = Res.string.feature_basket_product_removed_from_basket_products),
                        positiveButtonText = getString(resource = Res.string.feature_basket_delete),
                        negativeButtonText = getString(resource = Res.string.feature_basket_cancel)
                    ),
                    onPositiveButtonClicked = { deleteProduct(plu) }
                )
            )
        }
    }

    private fun deleteProduct(plu: String): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry {
            deleteProduct(plu)
        }
    ) {
        // If there is no basket id, the block returns without any request, and the list is left as
        // it was.
        val basketId = state.value.basketId ?: return@launchWithErrorLoading
        val updatedProducts = deleteProductInBasketUseCase(basketId, plu).extendedBasketItems
        products = updatedProducts
        updateState { it.updateProducts(updatedProducts) }
    }

    private fun handleDeleteBasket() {
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(resource = Res.string.feature_basket_are_you_sure),
                        message = getString(resource = Res.string.feature_basket_all_products_from_basket_products_be_deleted),
                        positiveButtonText = getString(resource = Res.string.feature_basket_delete_all),
                        negativeButtonText = getString(resource = Res.string.feature_basket_cancel)
                    ),
                    onPositiveButtonClicked = { deleteBasket() }
                )
            )
        }
    }

    private fun deleteBasket(): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry {
            deleteBasket()
        }
    ) {
        // All the basket's products are removed; an empty basket sends nothing.
        val basketId = state.value.basketId ?: return@launchWithErrorLoading
        // The request lists every plu currently held. After it succeeds, the local list is set to
        // empty without reading anything back from the backend.
        val listPlu = products?.map { it.plu }
        if (!listPlu.isNullOrEmpty()) {
            deleteBasketUseCase(basketId, listPlu)
            products = emptyList()
            updateState { it.updateProducts(emptyList()) }
        }
    }

    private fun handleQuantityEdited(plu: String, quantity: Float): Unit = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry {
            handleQuantityEdited(plu, quantity)
        }
    ) {
        val basketId = state.value.basketId ?: return@launchWithErrorLoading
        // The Float is converted through its decimal string here too, so 2.5f is sent as 2.5. The
        // returned basket then replaces both the field and the state.
        val updatedProducts = updateProductInBasketUseCase(basketId, plu, quantity.toString().toDouble()).extendedBasketItems
        products = updatedProducts
        updateState { it.updateProducts(updatedProducts) }
    }

    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only detected barcodes are handled, and every other hardware event is ignored.
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return
        val uiBarcode = UiBarcode(
            value = event.barcode.value,
            format = event.barcode.format.mapUiBarcodeFormat(),
            isManuallyEntered = false
        )

        // Routing through handleIntent applies the same guards to hardware scans as to camera
        // scans. isManuallyEntered is always false on this path.
        handleIntent(BasketComponent.Intent.ScanResult(uiBarcode))
    }

    private fun State.updateBasketId(basketId: Long): State = copy(
        basketId = basketId
    )

    private fun State.updateProducts(
        products: List<ExtendedBasketItem>
    ): State = copy(
        products = products.map { product -> product.mapUiBasketItem() }
    )

    private fun ExtendedBasketItem.mapUiBasketItem() = UiBasketItem(
        plu = plu,
        name = itemName,
        unit = unit,
        quantity = quantity,
        price = checkoutPrice.toFloat(),
        photo = photo,
        fullSizePhoto = fullSizePhoto
    )

    // Same as launchWithError, but shows the loading state while the block runs
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // Any onError passed in is given to launchWithError unchanged. The loading flag wraps only
        // the block, not the error handling.
        launchWithError(
            showConfig = showConfig,
            onError = onError,
        ) {
            withLoading {
                block()
            }
        }
    }

    /**
     * finally clears loading whether the block returns, throws or is cancelled. isLoading is a
     * single boolean rather than a counter, so when two actions overlap, the first one to finish
     * clears it while the other is still running.
     */
    private inline fun <T> withLoading(block: () -> T): T = try {
        showLoading()
        block.invoke()
    } finally {
        hideLoading()
    }

    /**
     * Both helpers go through updateState, so the loading flag changes together with the rest of
     * the screen state.
     */
    private fun showLoading() = updateState { it.copy(isLoading = true) }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }
}
