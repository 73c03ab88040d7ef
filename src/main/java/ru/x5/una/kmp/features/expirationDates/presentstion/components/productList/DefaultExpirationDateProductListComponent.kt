/*
 * Runs the expiration-date product list screen. Each resume reloads products for a set of merchant
 * codes and collects a paged product stream into screen state. UI intents either navigate through
 * route or start coroutine work: a barcode lookup, a next-page fetch, a snackbar or a discount
 * toggle. loadProducts sets merchantsIds and isInitial, and loadMore reads them, so a next-page
 * fetch uses the same codes as the last load.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productList

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen__product_not_found_in_gk
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_write_off_success_message

import org.jetbrains.compose.resources.getString

import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogConfig
import ru.x5.una.kmp.core.base.presentation.component.message.SnackbarMessage
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.core.errors.types.GkException
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.domain.usecase.filter.ExpirationDatesFilterUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.ExpirationDatesBarcodeUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.FetchProductsUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.RefreshProductsUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.SubscribeOnProductsUseCase
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent.Intent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent.ProductItem
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent.State
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent.UiEffect
import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.ExpirationDateProductRoute
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.pagination.base.PagingEvent
import ru.x5.una.kmp.pagination.base.PagingLoadState
import ru.x5.una.kmp.pagination.ui.model.PagingUiState
import ru.x5.una.kmp.ui.utils.error.UiError

/**
 * The initial state is a Refresh in Loading with an empty item list, so the screen shows loading
 * until the stream first emits.
 */
internal class DefaultExpirationDateProductListComponent(
    componentContext: ComponentContext,
    handleRoute: (ExpirationDateProductRoute) -> Unit,
) : DefaultScreenComponent<Intent, State, UiEffect, ExpirationDateProductRoute>(
    componentContext = componentContext,
    initialState = State(
        pagingUiState = PagingUiState(
            event = PagingEvent.Refresh(PagingLoadState.Loading),
            items = mutableStateListOf()
        )
    ),
    handleRoute = handleRoute
), ExpirationDateProductListComponent {
    /**
     * Null means no merchant list has been loaded or set yet. The next loadProducts then fetches
     * the list from the filter use case. Once a list is present, loads use its selected entries.
     */
    override var merchantsIds: List<MerchantId>? = null

    // While true, user categories are used instead of the selected merchants
    private var isInitial = true

    /**
     * Kept so that a new load can cancel the previous one; otherwise two collections of the
     * product stream would write to the state at once.
     */
    private var loadProductsJob: Job? = null

    private val expirationFilterUserCase: ExpirationDatesFilterUseCase by scope.inject()
    private val expirationDatesBarcodeUseCase: ExpirationDatesBarcodeUseCase by scope.inject()
    private val refreshProductsUseCase: RefreshProductsUseCase by scope.inject()
    private val subscribeOnProductsUseCase: SubscribeOnProductsUseCase by scope.inject()
    private val fetchProductsUseCase: FetchProductsUseCase by scope.inject()

    init {
        // Because loading runs on every resume, coming back from the filter, product or scanner
        // screens reloads the list with the current merchantsIds.
        doOnResume { loadProducts() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.FilterClick -> route(ExpirationDateProductRoute.Filter(intent.merchantIds))
            Intent.ScannerClick -> route(ExpirationDateProductRoute.Scanner)
            Intent.BackClick -> route(ExpirationDateProductRoute.Back)
            is Intent.ScanResult -> handleScanResult(intent.barcodes)
            is Intent.ProductClick -> route(ExpirationDateProductRoute.Product(intent.product.plu))
            Intent.LoadMore -> loadMore()
            Intent.WriteOffResult -> onWriteOffResult()
            is Intent.DiscountClick -> onDiscountClick(intent.item, intent.isChecked)
        }
    }

    /**
     * Also reachable from inside the module, so a caller can reload after changing merchantsIds.
     */
    internal fun loadProducts() {
        // Worked out again on every call: true only while merchantsIds is still null.
        this.isInitial = merchantsIds == null
        loadProductsJob?.cancel()
        loadProductsJob = launch {
            // Clears any earlier error and shows the loader before the first network call.
            updateState {
                it.copy(isError = false, isScreenLoading = true, screenError = null)
            }
            runCatching {
                // The first load swaps the null list for the full merchant list from the filter
                // use case; later loads keep the list as it is.
                merchantsIds = if (isInitial) {
                    expirationFilterUserCase()
                } else {
                    merchantsIds
                }

                // For example, with merchant A marked as a user category and merchant B selected,
                // the first load sends [A.code] and later loads send [B.code]. A null list gives
                // an empty list.
                val merchantIds = if (isInitial) {
                    merchantsIds?.filter { it.isUserCategory }?.map { it.code }
                } else {
                    merchantsIds?.filter { it.isSelected }?.map { it.code }
                }.orEmpty()

                // The refresh is awaited before the collection starts, so a failed refresh goes
                // straight to handleError and no subscription is made.
                refreshProducts(merchantIds)
                // The collection runs inside the job, so cancelling loadProductsJob stops it. Any
                // exception thrown while collecting goes to handleError.
                subscribeOnProductsUseCase().collect { pageProduct ->
                    when (val event = pageProduct.event) {
                        is PagingEvent.Append -> {
                            // Each Append replaces the whole item list with the page's full item
                            // list. It does not change isScreenLoading or the error flags.
                            val items = pageProduct.items.map { ProductItem(it) }
                                .toMutableStateList()
                            updateState {
                                it.copy(
                                    selectedMerchantIds = merchantsIds.orEmpty(),
                                    pagingUiState = PagingUiState(
                                        event = pageProduct.event,
                                        items = items
                                    )
                                )
                            }
                        }

                        // Prepend pages are not requested by this list.
                        is PagingEvent.Prepend -> Unit

                        is PagingEvent.Refresh -> {
                            // Only Refresh events change the loading and error flags; Append
                            // events leave them as they are.
                            when (event.loadState) {
                                is PagingLoadState.Error -> {
                                    updateState {
                                        it.copy(
                                            isError = true,
                                            isScreenLoading = false,
                                            selectedMerchantIds = merchantsIds.orEmpty(),
                                            screenError = UiError()
                                        )
                                    }
                                }

                                // A Refresh that is loading again, for example after a retry,
                                // clears the error and shows the loader.
                                PagingLoadState.Loading -> {
                                    updateState {
                                        it.copy(isError = false, isScreenLoading = true, screenError = null)
                                    }
                                }

                                is PagingLoadState.Success -> {
                                    // A successful refresh replaces the whole item list and keeps
                                    // the event, so the paging UI knows the refresh has finished.
                                    val items = pageProduct.items.map { ProductItem(it) }
                                        .toMutableStateList()
                                    updateState {
                                        it.copy(
                                            isError = false,
                                            isScreenLoading = false,
                                            selectedMerchantIds = merchantsIds.orEmpty(),
                                            screenError = null,
                                            pagingUiState = PagingUiState(
                                                event = pageProduct.event,
                                                items = items
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }.handleError { throwable ->
                updateState {
                    // The error button shows only when the cause is a GK 422 or 404 HTTP
                    // exception; any other failure shows the message without it.
                    it.copy(
                        isError = true,
                        isScreenLoading = false,
                        selectedMerchantIds = merchantsIds.orEmpty(),
                        screenError = UiError(
                            description = throwable.message,
                            id = throwable.id,
                            isErrorButtonVisible = throwable.cause is GkException.GkHttpException.GkHttpUnprocessableEntityException ||
                                    throwable.cause is GkException.GkHttpException.GkHttpNotFoundException
                        )
                    )
                }
                // The failure is logged as well as shown on screen.
                Napier.e(throwable.toString())
            }
        }
    }

    /**
     * A null barcode does nothing, and the loader is not shown.
     */
    private fun handleScanResult(barcode: UiBarcode?) {
        if (barcode == null) return
        launch {
            updateState { it.copy(isScreenLoading = true) }

            runCatching {
                // Data Matrix codes skip the product lookup and go to the marking check with the
                // raw barcode value.
                if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    updateState { it.copy(isScreenLoading = false) }
                    route(ExpirationDateProductRoute.MarkingCheck(dataMatrix = barcode.value))
                } else {
                    // Any other format is looked up by value. A null result or a null plu is
                    // treated as not found.
                    val plu = expirationDatesBarcodeUseCase(barcode.value)?.plu
                    if (plu != null) {
                        updateState { it.copy(isScreenLoading = false) }
                        route(ExpirationDateProductRoute.Product(plu))
                    } else {
                        updateState { it.copy(isScreenLoading = false) }
                        // Leaves the scanner screen first, then shows the not-found dialog.
                        route(ExpirationDateProductRoute.BackIfScanner)
                        showDialog(
                            Dialog.Error(
                                DialogConfig.Error(
                                    message = getString(Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk)
                                )
                            )
                        )
                    }
                }
            }.handleError { error ->
                route(ExpirationDateProductRoute.BackIfScanner)
                // On failure the loader is always cleared and the error is shown through the
                // shared error handler.
                updateState { it.copy(isScreenLoading = false) }
                showHandledError(error)
            }
        }
    }

    /**
     * Only forwards the merchant codes to the refresh use case.
     */
    private suspend fun refreshProducts(merchantIds: List<String>) {
        refreshProductsUseCase(merchantIds)
    }

    /**
     * Builds the same merchant codes as loadProducts by reading the current isInitial and
     * merchantsIds. It does not change the loading state.
     */
    private fun loadMore() {
        val merchantIds = if (isInitial) {
            merchantsIds?.filter { it.isUserCategory }?.map { it.code }
        } else {
            merchantsIds?.filter { it.isSelected }?.map { it.code }
        }.orEmpty()

        launch {
            runCatching {
                // The result is not read here. New pages reach the screen only through the stream
                // that loadProducts collects, as Append events.
                fetchProductsUseCase(merchantIds)
            }
        }
    }

    /**
     * getString suspends, so the message is resolved inside a coroutine before it is posted.
     */
    private fun onWriteOffResult() {
        launch {
            postMessage(
                SnackbarMessage(
                    message = getString(Res.string.features_expiration_dates__product_write_off_success_message)
                )
            )
        }
    }

    /**
     * Switched on, the product's batches marked for discount go on discount (their quantity becomes the row's
     * discount value); switched off, the value is cleared.
     */
    private fun onDiscountClick(item: ProductItem, isChecked: Boolean) {
        // Only batches with the DISCOUNT action count. For example, DISCOUNT batches of 3 and 2
        // plus a batch of 5 with another action give 5. A null batch list gives 0.
        val discountValue = if (isChecked) {
            item.product.shelflifeBatch.orEmpty().filter { it.action == ShelfLifeAction.DISCOUNT }.sumOf { it.quantity }
        } else {
            null
        }
        updateState { state ->
            val items = state.pagingUiState.items.map {
                // Rows are matched by plu, so every row with the same plu gets the value. The list
                // is rebuilt as a new state list, and the rest of the paging state is left
                // unchanged.
                if (it.product.plu == item.product.plu) it.copy(discountValue = discountValue) else it
            }.toMutableStateList()
            state.copy(pagingUiState = state.pagingUiState.copy(items = items))
        }
    }
}
