/*
 * Runs the local inventory edit screen as an MVI component. UI intents go through handleIntent to
 * handlers that change State, show dialogs, post snackbars or route out through onRoute. On its
 * first start it subscribes to categories and to paged products for the current filter, then asks
 * for a refresh. Edits are tracked by comparing editedProducts with originalProducts, which
 * decides whether back needs confirmation and whether send writes changes before opening the
 * confirm screen. Use case calls run in launched coroutines that log failures and rethrow a
 * cancellation only when the coroutine itself is cancelled.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.AddProductUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.AppendProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.FetchProductFromGkUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RefreshProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RemoveAllProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RemoveProductUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeOnProductsPagingDataUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.UpdateProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit.InventoryLocalEditComponent.Intent
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit.InventoryLocalEditComponent.Route
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit.InventoryLocalEditComponent.State
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__ok
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__product_not_found_gk
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalFilter
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ScannedProductAction
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.mapper.UiProductMapper
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

class DefaultInventoryLocalEditComponent(
    componentContext: ComponentContext,
    onRoute: (InventoryLocalEditComponent.Route) -> Unit,
) : InventoryLocalEditComponent,
    DefaultScreenMviComponent<
        InventoryLocalEditComponent.Intent,
        InventoryLocalEditComponent.State,
        InventoryLocalEditComponent.Effect,
        InventoryLocalEditComponent.Route,
        >(
    componentContext,
    InventoryLocalEditComponent.State(),
    onRoute
) {
    /**
     * Resolved from the global Koin context, while the use cases below come from the component's
     * scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Every use case is resolved lazily on first use, and the SYNCHRONIZED mode runs each
     * initializer once even if coroutines reach it concurrently.
     */
    private val subscribeCategoriesUseCase by scope.inject<SubscribeCategoriesUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val subscribeOnProductsPagingDataUseCase by scope.inject<SubscribeOnProductsPagingDataUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val refreshProductsUseCase by scope.inject<RefreshProductsUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val appendProductsUseCase by scope.inject<AppendProductsUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val fetchProductFromGkUseCase by scope.inject<FetchProductFromGkUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val addProductUseCase by scope.inject<AddProductUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val updateProductsUseCase by scope.inject<UpdateProductsUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val removeProductUseCase by scope.inject<RemoveProductUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val removeAllProductsUseCase by scope.inject<RemoveAllProductsUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Holds the running products collection so that subscribeOnProducts can cancel it before
     * starting one for a new filter.
     */
    private var productsSubscription: Job? = null

    // Internal rather than private: the flow collectors and lifecycle callbacks of this
    // component (CategoriesFlowCollector, ProductsFlowCollector, ...OnStart1/2) read and write them.
    internal var highlightProductPlu: String? = null
    internal var categories: List<CategoryEntity> = emptyList()
    internal var originalProducts: List<InventoryLocalProduct> = emptyList()
    /**
     * Lookups by plu for scan, photo, stock and delete go through this list, and back and send
     * compare it with originalProducts to detect unsaved edits.
     */
    internal var editedProducts: List<InventoryLocalProduct> = emptyList()
    internal var products: List<InventoryLocalProduct> = emptyList()
    /**
     * Compared by value in applyFilter, so setting an equal filter triggers nothing.
     */
    internal var filter = InventoryLocalFilter()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        registerBackHandler { handleBackClick() }
        // Because isOneTime is true, handleInit runs only on the first start, so returning to the
        // started state does not add more subscriptions or refreshes.
        lifecycle.doOnStart(isOneTime = true) { handleInit() }
    }

    override fun handleIntent(intent: Intent) {
        // The scan result uses only the first barcode, and an empty list does nothing.
        // HighlightComplete clears the highlight by setting the id to null.
        when (intent) {
            is Intent.SendButtonClick -> handleSendClick()

            is Intent.Clear -> handleClear()
            is Intent.BackClick -> handleBackClick()
            is Intent.AppendProducts -> appendProducts()

            is Intent.ScanButtonClick -> route(
                Route.Scan { barcodes ->
                    barcodes.firstOrNull()?.let { handleScanResult(it) }
                }
            )

            is Intent.ApplyFilter -> handleApplyFilter(intent)

            is Intent.FilterClick -> route(
                route = Route.FilterScreen(
                    filter = filter,
                    onResult = { applyFilter(it) }
                )
            )

            is Intent.RetryLoadProducts -> refreshProducts()
            is Intent.ProductPhotoClick -> handleProductPhotoClick(intent)
            is Intent.ProductCurrentStockChanged -> handleProductCurrentStockChanged(intent)
            is Intent.ProductDeleteClick -> handleProductDeleteClick(intent)

            is Intent.HighlightComplete -> updateState { it.updateHighlightProductId(null) }
        }
    }

    private fun handleApplyFilter(event: Intent.ApplyFilter) {
        applyFilter(event.filter)
    }

    /**
     * Reached both from the ApplyFilter intent and from the filter screen's result. A changed
     * filter updates the active flag, restarts the products subscription with the new categories
     * and conditions, and then refreshes.
     */
    private fun applyFilter(filter: InventoryLocalFilter) {
        if (this.filter != filter) {
            this.filter = filter
            updateState { it.updateFilterIsActive(this.filter.isNotEmpty()) }
            subscribeOnProducts()
            refreshProducts()
        }
    }

    internal fun handleInit() {
        subscribeOnCategories()
        subscribeOnProducts()
        refreshProducts()
    }

    private fun subscribeOnProducts() {
        // Cancelling first keeps only one collector alive, so pages for an old filter cannot
        // arrive after a new one is set.
        productsSubscription?.cancel()
        productsSubscription = launch {
            subscribeOnProductsPagingDataUseCase(
                filter.categories,
                filter.conditions,
            ).collect(ProductsFlowCollector(this@DefaultInventoryLocalEditComponent))
        }
    }

    /**
     * Runs in its own coroutine and does not touch isLoading.
     */
    private fun refreshProducts() {
        launch {
            // failures are logged; a cancelled coroutine stops here
            val result = try {
                refreshProductsUseCase(20)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // ensureActive throws again only if this coroutine's job is itself cancelled. A
                // CancellationException thrown while the job is still active is treated as an
                // ordinary failure.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            // Any failure, including a non-cancelling CancellationException, ends in an alert
            // built by refreshProductsErrorAlert.
            result.onFailure { showDialog(Dialog.Alert(refreshProductsErrorAlert(it))) }
        }
    }

    /**
     * Failures here are only logged: no dialog is shown and isLoading is not touched.
     */
    private fun appendProducts() {
        launch {
            try {
                appendProductsUseCase(20)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
        }
    }

    // заменяем все сущности продуктов, которые уже отредактировали, иначе текущие значения будут потеряны
    internal fun updateProductsList(products: List<InventoryLocalProduct>) = products.map {
        // Example: the incoming list is [A(id 1), B(id 2)] and editedProducts holds B' with id 2.
        // The result is [A, B']. Edited products whose id is not in the incoming list are left
        // out.
        editedProducts.find { product -> product.id == it.id } ?: it
    }

    private fun subscribeOnCategories() {
        launch {
            subscribeCategoriesUseCase().collect(CategoriesFlowCollector(this@DefaultInventoryLocalEditComponent))
        }
    }

    internal fun handleBackClick() {
        // Confirmation is asked only when edits differ from the originals and nothing is loading.
        // While loading, back leaves at once.
        if (editedProducts != originalProducts && !state.value.isLoading) {
            // The dialog config comes from a suspending builder, so runBlocking blocks the caller
            // until it is ready. Only the positive button routes back.
            showDialog(
                dialog = Dialog.Confirmation(
                    config = runBlocking { handleBackClickConfirmation() },
                    onPositiveButtonClicked = { route(Route.Back) })
            )
        } else {
            route(Route.Back)
        }
    }

    private fun handleScanResult(scannedBarcode: UiBarcode) {
        launch {
            // isLoading is cleared on both the success and the failure branch below.
            updateState { it.copy(isLoading = true) }
            val result = try {
                Result.success(fetchProductFromGkUseCase(scannedBarcode.value))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result
                .onSuccess {
                    updateState { state -> state.copy(isLoading = false) }
                    // ProductAdded and HighlightProduct lead to the same highlight step, and
                    // ShowError shows an alert with a localized OK button.
                    when (val action = processScannedProducts(it)) {
                        is ScannedProductAction.ProductAdded -> highlightProduct(gkProduct = action.gkProduct)
                        is ScannedProductAction.HighlightProduct -> highlightProduct(gkProduct = action.gkProduct)
                        is ScannedProductAction.ShowError -> showDialog(
                            dialog = Dialog.Alert(
                                DialogConfig.Alert(
                                    message = action.message,
                                    buttonText = getString(
                                        Res.string.features_inventory_adaptation__ok
                                    )
                                )
                            )
                        )
                    }
                }
                .onFailure {
                    updateState { state -> state.copy(isLoading = false) }
                    // A failed fetch shows the exception's message as a snackbar instead of a
                    // dialog.
                    postMessage(SnackbarMessage(it.message))
                }
        }
    }

    /**
     * A null product and a product without a plu both give the same not-found error. A plu already
     * in editedProducts gives HighlightProduct. Otherwise the product is added through the use
     * case.
     */
    private suspend fun processScannedProducts(gkProduct: GkProduct?): ScannedProductAction {
        if (gkProduct == null) return ScannedProductAction.ShowError(
            getString(
                Res.string.features_inventory_adaptation__product_not_found_gk
            )
        )
        // This lookup runs before the plu null check, but a null plu returns an error on the next
        // line whatever the lookup found.
        val existingProduct = editedProducts.find { it.plu == gkProduct.plu }
        val scannedProduct = gkProduct.plu ?: return ScannedProductAction.ShowError(
            getString(
                Res.string
                    .features_inventory_adaptation__product_not_found_gk
            )
        )
        return existingProduct?.let {
            ScannedProductAction.HighlightProduct(gkProduct)
        } ?: run {
            // The plu is stored before the add, so it is already set in highlightProductPlu when
            // the product list changes.
            highlightProductPlu = scannedProduct
            // This return leaves processScannedProducts directly, not just the run block.
            return try {
                addProductUseCase(gkProduct)
                ScannedProductAction.ProductAdded(gkProduct)
            } catch (e: Exception) {
                // Any Exception from the add becomes an error dialog, and a missing message shows
                // as an empty string.
                ScannedProductAction.ShowError(e.message ?: "")
            }
        }
    }

    /**
     * If no edited product has the scanned plu, the highlight id is set to null, which clears any
     * current highlight.
     */
    private fun highlightProduct(gkProduct: GkProduct) {
        val product = editedProducts.find { it.plu == gkProduct.plu }
        updateState { it.updateHighlightProductId(product?.id) }
    }

    private fun handleProductPhotoClick(event: Intent.ProductPhotoClick) {
        val productIndex = editedProducts.indexOfFirst { it.plu == event.plu }
        // The photo list is built from every edited product, with an empty string for a missing
        // photo, so productIndex points at the right entry. Example: a click on the third product
        // opens the gallery at index 2.
        val photos = editedProducts.map { it.photos?.photoFullSize.orEmpty() }
        if (productIndex != -1) {
            route(Route.Gallery(photos, productIndex))
        }
    }

    private fun handleProductCurrentStockChanged(event: Intent.ProductCurrentStockChanged) {
        // The new stock is written into the found instance itself, not a copy. The UI items are
        // then rebuilt from the products field, not from editedProducts.
        editedProducts.find { it.plu == event.plu }?.let { product ->
            product.currentStock = event.currentStock
            updateState { it.updateProducts(products) }
        }
    }

    private fun handleProductDeleteClick(event: Intent.ProductDeleteClick) {
        // The lookup is by plu, but the removal is by the product's id.
        editedProducts.find { it.plu == event.plu }?.let {
            removeProduct(it.id)
        }
    }

    /**
     * isLoading is set and then cleared whatever the outcome. Failures are only logged, and this
     * method changes none of the list fields.
     */
    private fun removeProduct(productId: String) {
        launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                removeProductUseCase(productId)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result
                .onSuccess {
                    updateState { state -> state.copy(isLoading = false) }
                }
                .onFailure {
                    updateState { state -> state.copy(isLoading = false) }
                }
        }
    }

    /**
     * Behaves like removeProduct but takes no id. It is called only after the user confirms in
     * handleClear.
     */
    private fun removeAllProducts() {
        launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                removeAllProductsUseCase()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result
                .onSuccess {
                    updateState { state -> state.copy(isLoading = false) }
                }
                .onFailure {
                    updateState { state -> state.copy(isLoading = false) }
                }
        }
    }

    /**
     * The config is built synchronously with runBlocking, and nothing is removed unless the
     * positive button is pressed.
     */
    private fun handleClear() {
        showDialog(
            dialog = Dialog.Confirmation(
                config = runBlocking { handleClearConfirmation() },
                onPositiveButtonClicked = { removeAllProducts() }
            )
        )
    }

    private fun handleSendClick() {
        // There are three cases. If no product has a currentStock, an alert is shown. If anything
        // was edited, the changed products are saved and the confirm screen opens after that.
        // Otherwise the confirm screen opens directly. A confirmed result refreshes the products.
        if (editedProducts.find { it.currentStock != null } == null) {
            showDialog(
                dialog = Dialog.Alert(runBlocking { handleSendClickAlert() })
            )
        } else if (editedProducts != originalProducts) {
            updateProducts(getProductsForUpdate())
        } else {
            route(Route.ConfirmScreen { if (it.isConfirmed) refreshProducts() })
        }
    }

    /**
     * Keeps the edited products that have an original with the same id and are unequal to it.
     * Example: originals {1: stock null, 2: stock 3} and edited {1: stock 4, 2: stock 3, 3: stock
     * 1} give [1].
     */
    private fun getProductsForUpdate(): List<InventoryLocalProduct> {
        return editedProducts.filter { editedProduct ->
            val originalProduct = originalProducts.find { it.id == editedProduct.id }
            originalProduct != null && editedProduct != originalProduct
        }
    }

    /**
     * The confirm screen opens only after a successful save. On failure only the loading flag is
     * reset, and the error is logged.
     */
    private fun updateProducts(products: List<InventoryLocalProduct>) {
        launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                updateProductsUseCase(products)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result
                .onSuccess {
                    updateState { state -> state.copy(isLoading = false) }
                    route(Route.ConfirmScreen { if (it.isConfirmed) refreshProducts() })
                }
                .onFailure {
                    updateState { state -> state.copy(isLoading = false) }
                }
        }
    }

    private fun State.updateHighlightProductId(productId: String?) = copy(
        highlightProductId = productId
    )

    /**
     * highlightProductId takes the value passed as scrollToAndHighlightProductPlu, and its default
     * of null clears the highlight. The whole pagingState is replaced from the mapped paging data.
     */
    internal fun State.update(
        productsPagingData: PagingState<InventoryLocalProduct>,
        scrollToAndHighlightProductPlu: String? = null
    ) = copy(
        highlightProductId = scrollToAndHighlightProductPlu,
        pagingState = mapProductPagingData(productsPagingData)
    )

    /**
     * Replaces only the items, keeping the current paging event, and maps each product through
     * UiProductMapper into a snapshot state list.
     */
    private fun State.updateProducts(products: List<InventoryLocalProduct>) = copy(
        pagingState = pagingState.copy(
            items = products.map { UiProductMapper(it) }
                .toMutableStateList()
        )
    )

    private fun State.updateFilterIsActive(filterIsActive: Boolean) = copy(
        isFilterActive = filterIsActive
    )

    /**
     * Copies the paging event as it is and maps each item to a UiProduct inside a Compose snapshot
     * state list.
     */
    private fun mapProductPagingData(productsPagingData: PagingState<InventoryLocalProduct>): PagingUiState<UiProduct> =
        PagingUiState(
            event = productsPagingData.event,
            items = productsPagingData.items.map { UiProductMapper(it) }.toMutableStateList()
        )
}
