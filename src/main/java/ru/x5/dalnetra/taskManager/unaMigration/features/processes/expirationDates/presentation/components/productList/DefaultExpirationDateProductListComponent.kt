/*
 * Drives a paged product list screen for expiration-date checks: it picks merchant category codes,
 * asks the product use cases to refresh, and mirrors every emission of the product subscription
 * into the screen state. User and scanner input arrive as intents in handleIntent, which either
 * routes to another screen or starts a coroutine that changes state through updateState. The
 * merchant list in merchantsIds is shared by loading, paging and pull-to-refresh, and the
 * isInitial flag decides which of its codes those calls send. All suspending work is wrapped in
 * suspendRunCatching, so failures turn into error state or dialogs instead of crashing the
 * coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__button_text_ok
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen__product_not_found_in_gk
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_write_off_success_message

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyGkErrorHandler
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.ProductItem
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter.ExpirationDatesFilterUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.ExpirationDatesBarcodeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.FetchProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.RefreshProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.RemoveProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.SubscribeOnProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.UpdateProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.toMerchantIdUI
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.ExpirationDateProductRoute

/**
 * Starts with a Refresh event in Loading state and an empty snapshot-state item list, so the
 * screen shows loading until the first subscription emission replaces it.
 */
@Deprecated("")
class DefaultExpirationDateProductListComponent(
    componentContext: ComponentContext,
    onRoute: (ExpirationDateProductRoute) -> Unit,
) : DefaultScreenMviComponent<ExpirationDateProductListComponent.Intent, ExpirationDateProductListComponent.State, ExpirationDateProductListComponent.Effect, ExpirationDateProductRoute>(
    initialState = ExpirationDateProductListComponent.State(
        pagingUiState = PagingUiState(
            event = PagingEvent.Refresh(PagingLoadState.Loading),
            items = mutableStateListOf()
        )
    ),
    onRoute = onRoute,
    componentContext = componentContext
), ExpirationDateProductListComponent {

    /**
     * Stays null until the first filter fetch in loadProducts or a filter result; loadProducts
     * treats null as the first load and a non-null value as a user choice.
     */
    internal var merchantsIds: List<MerchantIdUI>? = null

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Ties telemetry tracing to this component's lifecycle, keyed by its runtime class.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Decompose needs a distinct key for each child context of one parent, which is why this child
     * gets its own fixed key.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = "scanHardware")
    )

    /**
     * Resolved lazily from the component's Koin scope on first access, not when the component is
     * built.
     */
    private val expirationFilterUserCase: ExpirationDatesFilterUseCase by scope.inject()
    private val expirationDatesBarcodeUseCase: ExpirationDatesBarcodeUseCase by scope.inject()
    private val refreshProductsUseCase: RefreshProductsUseCase by scope.inject()
    private val subscribeOnProductsUseCase: SubscribeOnProductsUseCase by scope.inject()
    private val fetchProductsUseCase: FetchProductsUseCase by scope.inject()
    private val fetchExpirationDatesProductUseCase: FetchExpirationDatesProductUseCase by scope.inject()
    private val removeProductUseCase: RemoveProductUseCase by scope.inject()
    private val updateProductUseCase: UpdateProductUseCase by scope.inject()

    /**
     * Recomputed at the start of each loadProducts call; loadMore and onPullToRefresh read it to
     * send the same codes the last load used.
     */
    private var isInitial: Boolean = true

    /**
     * Kept so a new load can cancel the previous one, whose collect would otherwise keep running
     * and overwrite state with items for the old codes.
     */
    private var loadProductsJob: Job? = null

    init {
        // With isOneTime set, the first load runs on the first start only; later stops and starts
        // keep the current list.
        doOnStart(isOneTime = true) {
            loadProducts()
        }

        launch {
            repeatOnLifecycle(
                minActiveState = Lifecycle.State.RESUMED
            ) {}
        }
    }

    override fun handleIntent(intent: ExpirationDateProductListComponent.Intent) {
        // Navigation intents go straight to route; the rest go to handlers that start their own
        // coroutines, so this method returns at once.
        when (intent) {
            is ExpirationDateProductListComponent.Intent.FilterClick -> route(ExpirationDateProductRoute.Filter(intent.merchantIds))
            is ExpirationDateProductListComponent.Intent.ScannerClick -> route(ExpirationDateProductRoute.Scanner)
            is ExpirationDateProductListComponent.Intent.BackClick -> route(ExpirationDateProductRoute.Back)
            is ExpirationDateProductListComponent.Intent.ScanResult -> handleScanResult(intent.barcodes)
            is ExpirationDateProductListComponent.Intent.ProductClick -> route(ExpirationDateProductRoute.Product(intent.product.plu))
            is ExpirationDateProductListComponent.Intent.LoadMore -> loadMore()
            is ExpirationDateProductListComponent.Intent.WriteOffResult -> onWriteOffResult()
            is ExpirationDateProductListComponent.Intent.ProductInfoResult -> handleProductInfoResult(intent.plu)
            is ExpirationDateProductListComponent.Intent.PullToRefresh -> onPullToRefresh()
            is ExpirationDateProductListComponent.Intent.FilterResult -> handleFilterResult(intent.merchantIds)
        }
    }

    /**
     * A non-null list makes the next loadProducts run as a non-initial load, so it sends the
     * selected codes rather than the user-category ones.
     */
    private fun handleFilterResult(merchantIds: List<MerchantIdUI>) {
        this.merchantsIds = merchantIds
        loadProducts()
    }

    /**
     * Reloads one product and replaces its list entry. A null plu does nothing. On success the new
     * product is also passed to updateProductUseCase; an unprocessable-content error drops the
     * product; other handled errors show the screen error.
     */
    private fun handleProductInfoResult(plu: String?) {
        if (plu == null) return
        launch {
            updateState { it.copy(isError = false, isScreenLoading = true, screenError = null) }

            suspendRunCatching {
                fetchExpirationDatesProductUseCase.invoke(plu)
            }.fold(
                onSuccess = { newProduct ->
                    updateProductUseCase(newProduct)
                    updateState {
                        it.copy(
                            isError = false,
                            isScreenLoading = false,
                            screenError = null,
                            pagingUiState = PagingUiState(
                                event = it.pagingUiState.event,
                                items = it.pagingUiState.items.toMutableStateList().apply {
                                    // The list is copied before the swap so the new state holds a
                                    // new list object. Example: items with plu A, B, C and a
                                    // fetched B give index 1, so only the second entry is
                                    // replaced; a plu not on any loaded page gives -1 and the copy
                                    // is left as it was.
                                    val index = indexOfFirst { it.product.plu == newProduct.plu }
                                    if (index >= 0) this[index] = ProductItem(newProduct)
                                }
                            )
                        )
                    }
                },
                onFailure = { error ->
                    when (val handledError = legacyGkErrorHandler(error)) {
                        is LegacyHandledGkError.UnprocessableContent -> {
                            // The product is removed both through the use case and from the
                            // visible list, so it disappears now and not only after a later
                            // refresh.
                            removeProductUseCase(plu)
                            updateState {
                                it.copy(
                                    isError = false,
                                    isScreenLoading = false,
                                    screenError = null,
                                    pagingUiState = PagingUiState(
                                        event = it.pagingUiState.event,
                                        items = it.pagingUiState.items
                                            .filter { it.product.plu != plu }
                                            .toMutableStateList()
                                    )
                                )
                            }
                        }

                        is LegacyHandledGkError.Unauthorized,
                        is LegacyHandledGkError.ClientRequestUnknown,
                        is LegacyHandledGkError.GkUnknown,
                        is LegacyHandledGkError.NonGk -> {
                            // Unlike the success and removal paths, the paging items are left
                            // untouched here; only the error flag, the message and the selected
                            // merchants change.
                            updateState {
                                it.copy(
                                    isError = true,
                                    isScreenLoading = false,
                                    selectedMerchantIds = this@DefaultExpirationDateProductListComponent.merchantsIds.orEmpty(),
                                    screenError = UiError(
                                        description = handledError.errorMessage ?: error.message
                                    )
                                )
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Runs on first start and after each filter result. The job fetches the filter list when
     * needed, refreshes products for the chosen codes, then stays suspended in collect, so it ends
     * only when cancelled or when an error occurs.
     */
    internal fun loadProducts() {
        // Example: on the first start merchantsIds is null, so this is true; after
        // handleFilterResult has stored a list it is false.
        isInitial = merchantsIds == null

        // Cancelling here, before launching, means at most one subscription from this method is
        // collecting.
        loadProductsJob?.cancel()
        loadProductsJob = launch {
            updateState { it.copy(isError = false, isScreenLoading = true, screenError = null) }

            suspendRunCatching {
                if (isInitial) {
                    // Preselects in the filter exactly the merchants marked as user categories, so
                    // the filter screen opens matching what the first load requests.
                    merchantsIds = expirationFilterUserCase.invoke().map { merchentId ->
                        val merchantIdUi = merchentId.toMerchantIdUI()
                        merchantIdUi.copy(isSelected = merchentId.isUserCategory)
                    }
                }

                // The first load sends the user-category codes; later loads send the codes from
                // filterSelectedCodes. A null list becomes an empty list at the refresh call.
                val codes = if (isInitial) {
                    merchantsIds
                        ?.filter { it.isUserCategory }
                        ?.map { it.code }
                } else {
                    merchantsIds?.filterSelectedCodes()
                }

                // The refresh must finish before the subscription starts, and a refresh failure
                // skips the subscription and goes straight to the error state below.
                refreshProducts(codes.orEmpty())

                // collect suspends for as long as the subscription emits, so any failure raised
                // while collecting also ends in onFailure below.
                subscribeOnProductsUseCase().collect { newProducts ->
                    updateState {
                        // Every emission replaces the whole item list and sets the paging event to
                        // a finished Append with the pager's next page, if any.
                        it.copy(
                            isScreenLoading = false,
                            selectedMerchantIds = this@DefaultExpirationDateProductListComponent.merchantsIds.orEmpty(),
                            pagingUiState = it.pagingUiState.copy(
                                items = newProducts.items.map { product -> ProductItem(product) }.toMutableStateList(),
                                event = PagingEvent.Append(
                                    loadState = PagingLoadState.Success(hasPreviousPage = false, hasNextPage = newProducts.event.hasNextPage())
                                )
                            )
                        )
                    }
                }
            }.onFailure { error ->
                val handledError = legacyGkErrorHandler(error)
                // Failures other than cancellation of this job land here; the handled message wins
                // over the raw throwable message.
                updateState {
                    it.copy(
                        isError = true,
                        isScreenLoading = false,
                        selectedMerchantIds = this@DefaultExpirationDateProductListComponent.merchantsIds.orEmpty(),
                        screenError = UiError(
                            description = handledError.errorMessage ?: error.message
                        )
                    )
                }
            }
        }
    }

    @Suppress("detekt:UseIfInsteadOfWhen")
    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only detected barcodes are handled; any other scanner event is ignored.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                val code = event.barcode
                // The barcode is posted as a ScanResult intent, so hardware scans take the same
                // handleIntent path as scans from the scanner screen.
                postIntent(
                    intent = ExpirationDateProductListComponent.Intent.ScanResult(
                        barcodes = UiBarcode(
                            value = code.value,
                            format = code.format.mapUiBarcodeFormat(),
                            false
                        ),
                        true
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Handles a scanned barcode: DataMatrix codes go to the marking check, other codes are looked
     * up for a plu, and a missing product or an error returns from the scanner and shows an alert.
     * A null barcode does nothing.
     */
    private fun handleScanResult(barcode: UiBarcode?) {
        if (barcode == null) return

        launch {
            updateState { it.copy(isScreenLoading = true) }
            suspendRunCatching {

                // DataMatrix values are not looked up; loading is cleared before routing because
                // return@launch ends the coroutine and skips the later updates.
                if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    updateState { it.copy(isScreenLoading = false) }
                    route(ExpirationDateProductRoute.MarkingCheck(barcode.value))
                    return@launch
                }

                // A null lookup result or a result without a plu both count as not found.
                val plu = expirationDatesBarcodeUseCase(barcode.value)?.plu
                updateState { it.copy(isScreenLoading = false) }

                when {
                    plu != null -> {
                        route(ExpirationDateProductRoute.Product(plu))
                    }
                    else -> {
                        // Leaves the scanner screen first so the not-found alert appears over the
                        // list.
                        route(ExpirationDateProductRoute.BackIfScanner)
                        showDialog(
                            Dialog.Alert(
                                config = DialogConfig.Alert(
                                    message = getString(
                                        Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk
                                    ),
                                    buttonText = getString(
                                        Res.string.features_expiration_dates__button_text_ok
                                    )
                                )
                            )
                        )
                    }
                }
            }.onFailure { error ->
                route(ExpirationDateProductRoute.BackIfScanner)
                // Loading is cleared on every failure, even when no dialog follows.
                updateState { it.copy(isScreenLoading = false) }
                // A failure without a message only closes the scanner and clears loading; no alert
                // is shown.
                val errorMessage = error.message ?: return@launch
                showDialog(
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            message = errorMessage,
                            buttonText = getString(
                                Res.string.features_expiration_dates__button_text_ok
                            )
                        )
                    )
                )
            }
        }
    }


    private suspend fun refreshProducts(codes: List<String>) {
        refreshProductsUseCase.invoke(codes)
    }

    /**
     * Requests the next page with the same code selection as the last load. The returned value is
     * discarded and failures are only logged; in this component the item list changes through the
     * subscription in loadProducts and through handleProductInfoResult.
     */
    private fun loadMore() {
        val codes = if (isInitial) {
            merchantsIds
                ?.filter { it.isUserCategory }
                ?.map { it.code }
        } else {
            merchantsIds?.filterSelectedCodes()
        }.orEmpty()

        launch {
            suspendRunCatching { fetchProductsUseCase.invoke(codes) }
        }
    }

    /**
     * Because suspendRunCatching turns refresh failures into a discarded Result, the flag is reset
     * even when the refresh fails; only cancellation skips the reset.
     */
    private fun onPullToRefresh() {
        launch {
            updateState { it.copy(pullRefreshing = true) }

            val codes = if (isInitial) {
                merchantsIds
                    ?.filter { it.isUserCategory }
                    ?.map { it.code }
            } else {
                merchantsIds?.filterSelectedCodes()
            }.orEmpty()

            suspendRunCatching {
                refreshProducts(codes)
            }

            updateState { it.copy(pullRefreshing = false) }
        }
    }

    /**
     * Shows a success snackbar after a write-off; the list itself is not reloaded here.
     */
    private fun onWriteOffResult() {
        launch {
            postMessage(
                message = SnackbarMessage(
                    getString(
                        Res.string.features_expiration_dates__product_write_off_success_message
                    ),
                    ""
                )
            )
        }
    }

    // Wraps the block's outcome in a Result, logging failures; a cancelled coroutine still gets cancelled.
    private suspend inline fun <T> suspendRunCatching(block: () -> T): Result<T> =
        try {
            // The block is inlined, so a return@launch inside it, as in handleScanResult, leaves
            // the launching coroutine directly.
            Result.success(block())
        } catch (error: Throwable) {
            // Every caught error is logged, including cancellations, before being turned into a
            // result.
            Logger.e("", error)
            if (error is CancellationException) {
                // ensureActive rethrows only if this coroutine's job is cancelled; a
                // CancellationException thrown while the job is still active becomes a normal
                // failure result.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(error)
        }
}
