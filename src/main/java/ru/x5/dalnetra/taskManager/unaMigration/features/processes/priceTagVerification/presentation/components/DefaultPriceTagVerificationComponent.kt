/*
 * Drives a price-tag verification screen: it sends batches of scanned barcodes to a use case,
 * keeps the returned products, and turns them into filtered list items, filter counts and button
 * flags in the screen state. Intents come in through handleIntent and lead to navigation routes,
 * confirmation dialogs or status updates for single products or groups of them. Each network call
 * runs inside launch and runCatching. It raises the loading flag first, and on success it writes
 * the mutable products list and then redraws through updateProductsState. The products list,
 * filter type, chosen layout and barcode-limit flag are private mutable fields that the handlers
 * read and write between calls.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.*
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagVerificationStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase.PriceTagVerificationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase.UpdateProductsPriceTagStatusUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagVerificationItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.mapper.UiPriceTagVerificationItemMapper

/**
 * The constructor's barcodes are the first batch to verify; they are sent once, on the first start
 * of the lifecycle, and also seed lastBarcodes so a retry before any scan replays them.
 */
@Deprecated(message = "")
internal class DefaultPriceTagVerificationComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
    private val barcodes: List<UiBarcode>,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), PriceTagVerificationComponent {
    /**
     * The telemetry recorder comes from the global Koin context, while the two use cases and user
     * storage come from this component's scope; each delegate resolves lazily on first access.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val priceTagVerificationUseCase: PriceTagVerificationUseCase by scope.inject()
    private val updateProductsPriceTagStatusUseCase: UpdateProductsPriceTagStatusUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    /**
     * Set by processBarcodes and read only when completing, to decide whether to offer a repeat
     * scan.
     */
    private var isBarcodeLimitReached = false
    /**
     * Null until a layout is chosen; a null result from the layout screen clears it again.
     */
    private var layout: UiLayout? = null
    /**
     * Shared by onFilterClick and updateProductsState so every redraw keeps the chosen filter
     * until something resets it to ALL.
     */
    private var filterType = UiPriceTagFilter.Type.ALL
    /**
     * The domain list is the source of truth; UI items and filter counts are rebuilt from it on
     * every state update.
     */
    private var products: List<Product> = listOf()
    /**
     * Holds the most recent batch so RetryClick can resend it after an error.
     */
    private var lastBarcodes: List<String> = barcodes.map { it.value }

    /**
     * The back handler routes system back presses through the same confirmation logic as the
     * on-screen back intent.
     */
    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        registerBackHandler { onBackClick() }

        // isOneTime keeps a later restart of the lifecycle from sending the initial barcodes again
        // and overwriting products scanned since then.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }

    /**
     * Every intent maps to exactly one handler. PhotoClick is accepted and does nothing.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> onBackClick()
            is Intent.PhotoClick -> Unit
            is Intent.RemovePriceTag -> onRemovePriceTag(intent)
            Intent.LayoutsClick -> onLayoutsClick()

            Intent.Complete -> onCompleteClick()
            // Retry replays the most recent batch of barcodes. It also resets the limit flag from
            // that list.
            Intent.RetryClick -> processBarcodes(lastBarcodes)
            Intent.Scan -> route(Route.Scan)
            is Intent.ScanResult -> onScanResult(intent)
            is Intent.PrintResult -> onPrintResult(intent)
            is Intent.FilterClick -> onFilterClick(intent)
            is Intent.LayoutResult -> onLayoutResult(intent)

            Intent.PrintClick -> onPrintClick()
        }
    }

    internal fun onStart() {
        processBarcodes(barcodes.map { it.value })
    }

    private fun onLayoutsClick() {
        route(Route.Layouts(LayoutsSelectionParams(selectedLayout = layout)))
    }

    /**
     * An empty scan result means the scanner returned nothing, so the process finishes instead of
     * showing the empty-batch alert from processBarcodes.
     */
    private fun onScanResult(intent: Intent.ScanResult) {
        if (intent.barcodes.isEmpty()) route(Route.Finish)
        else processBarcodes(intent.barcodes.map { it.value })
    }

    /**
     * The print-button and complete flags are left as they were; only the visible items and the
     * selection and counts of the filters change. The counts always cover the full list, so the
     * ALL filter shows the total whatever filter is selected.
     */
    private fun onFilterClick(intent: Intent.FilterClick) {
        filterType = intent.type
        updateState { prevState ->
            val products = products.map { UiPriceTagVerificationItemMapper(it) }
            val filteredProducts = products.filter(getProductFilterPredicate(filterType))
            prevState.copy(
                items = filteredProducts,
                filters = getFilters(products, filterType),
            )
        }
    }

    /**
     * A confirmation appears only while some product still needs a CHANGE_TAG or
     * PRODUCT_WITHOUT_TAG action and nothing is loading. Confirming routes to Finish rather than
     * Back, and declining just closes the dialog.
     */
    internal fun onBackClick() {
        if (isFinishValidate() && !state.value.isLoading) {
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = getString(Res.string.features_processes_price_tag_verification__exit_to_reset_data_message),
                            message = getString(Res.string.features_processes_price_tag_verification__back_pressed_question_message),
                            positiveButtonText = getString(Res.string.features_processes_price_tag_verification__yes),
                            negativeButtonText = getString(Res.string.features_processes_price_tag_verification__no),
                        ),
                        onPositiveButtonClicked = {
                            route(Route.Finish)
                        },
                    )
                )
            }
        } else {
            route(Route.Back)
        }
    }

    /**
     * Picks one of three paths: products that still need a tag action get a confirmation with a
     * title; otherwise, products marked REMOVE_TAG get a shorter confirmation; otherwise the
     * screen goes straight to the limit check. Confirming in either dialog also ends in
     * checkBarcodeLimitReached.
     */
    private fun onCompleteClick() {
        if (isFinishValidate()) {
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = getString(Res.string.features_processes_price_tag_verification__complete_question_title),
                            message = getString(Res.string.features_processes_price_tag_verification__complete_change_question_message),
                            positiveButtonText = getString(Res.string.features_processes_price_tag_verification__leave),
                            negativeButtonText = getString(Res.string.features_processes_price_tag_verification__cancel),
                        ),
                        onPositiveButtonClicked = {
                            checkBarcodeLimitReached()
                        },
                    )
                )
            }
        } else if (products.any { it.priceTagType == PriceTagType.REMOVE_TAG }) {
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            message = getString(Res.string.features_processes_price_tag_verification__complete_remove_question_message),
                            positiveButtonText = getString(Res.string.features_processes_price_tag_verification__leave),
                            negativeButtonText = getString(Res.string.features_processes_price_tag_verification__cancel),
                        ),
                        onPositiveButtonClicked = {
                            checkBarcodeLimitReached()
                        },
                    )
                )
            }
        } else {
            checkBarcodeLimitReached()
        }
    }

    /**
     * Marks one product's tag as removed on the server and then locally as REMOVED_TAG, which
     * moves it out of the REMOVE_TAG case checked when completing.
     */
    private fun onRemovePriceTag(intent: Intent.RemovePriceTag) {
        launch {
            updateState { prevState -> prevState.copy(isLoading = true) }

            runCatching {
                // The lookup sits inside runCatching, so an id missing from products becomes a
                // failed result passed to the error handler instead of an uncaught exception.
                val product = products.first { it.id == intent.id }
                updateProductsPriceTagStatusUseCase.invoke(
                    products = listOf(product),
                    status = PriceTagVerificationStatus.REMOVED_TAG,
                )
            }.legacyHandleGkError(this::class.simpleName.orEmpty()) {
                OnRemovePriceTagErrorHandler(this@DefaultPriceTagVerificationComponent)(it)
            }.onSuccess {
                // The local list changes only after the status update succeeds. On failure the
                // loading flag is cleared and the error is shown as a snackbar.
                products = products.map { product ->
                    if (product.id == intent.id) product.copy(priceTagType = PriceTagType.REMOVED_TAG) else product
                }
                updateProductsState(products)
            }
        }
    }

    /**
     * The products to update are chosen before the call: their PLU must be in the printed list and
     * their type must be CHANGE_TAG or PRODUCT_WITHOUT_TAG. For example, with pluList ["1","2"], a
     * CHANGE_TAG product with PLU 1 becomes CORRECTED_TAG, while a REMOVE_TAG product with PLU 2
     * stays as it is.
     */
    private fun onPrintResult(intent: Intent.PrintResult) {
        launch {
            val updateCorrectedTagStatus = products.filter { product ->
                intent.pluList.contains(product.plu) && product.priceTagType in arrayOf(
                    PriceTagType.CHANGE_TAG,
                    PriceTagType.PRODUCT_WITHOUT_TAG,
                )
            }

            updateState { prevState -> prevState.copy(isLoading = true) }

            runCatching {
                updateProductsPriceTagStatusUseCase.invoke(
                    products = updateCorrectedTagStatus,
                    status = PriceTagVerificationStatus.CORRECTED_TAG,
                )
            }.legacyHandleGkError(this::class.simpleName.orEmpty()) {
                OnPrintResultErrorHandler(this@DefaultPriceTagVerificationComponent)(it)
            }.onSuccess {
                // The filter goes back to ALL so the corrected items stay visible after the redraw
                // even if INCORRECT was selected.
                filterType = UiPriceTagFilter.Type.ALL
                // Matching uses equality against the selected products, so only entries unchanged
                // since the selection are switched to CORRECTED_TAG.
                products = products.map { product ->
                    if (updateCorrectedTagStatus.contains(product)) product.copy(priceTagType = PriceTagType.CORRECTED_TAG) else product
                }
                updateProductsState(products)
            }
        }
    }

    /**
     * The layout is stored even when null, which clears an earlier choice, but the snackbar naming
     * the layout appears only for a non-null result.
     */
    private fun onLayoutResult(intent: Intent.LayoutResult) {
        layout = intent.layout
        intent.layout?.also { layout ->
            launch {
                postMessage(
                    SnackbarMessage(
                        getString(
                            Res.string.features_processes_price_tag_verification__selected_layout_message,
                            layout.name.orEmpty()
                        )
                    ),
                )
            }
        }
    }

    /**
     * Only products that still need a tag are sent to printing; a missing PLU or name is shown as
     * a dash, and each tag carries the current layout, which may be null.
     */
    private fun onPrintClick() {
        val products = products.filter { product ->
            product.priceTagType in arrayOf(
                PriceTagType.CHANGE_TAG,
                PriceTagType.PRODUCT_WITHOUT_TAG,
            )
        }.map { product ->
            PrintPriceTagParams.PriceTag(
                plu = product.plu ?: "—",
                name = product.name ?: "—",
                photoUrl = product.photoThumbnail,
                layout = layout,
            )
        }
        route(Route.PrintPriceTag(params = PrintPriceTagParams(priceTags = products)))
    }

    private fun handleClickPhoto(path: String) = Unit

    /**
     * Both lastBarcodes and the limit flag are updated before the emptiness check, so an empty
     * batch still becomes the retry target and clears the flag. The flag is true only for exactly
     * 200 barcodes; a batch of 199 leaves it false.
     */
    private fun processBarcodes(barcodes: List<String>) {
        lastBarcodes = barcodes
        isBarcodeLimitReached = barcodes.size == 200
        if (barcodes.isNotEmpty()) {
            launch {
                // Clearing error here drops any error shown by an earlier failed attempt while the
                // new request loads.
                updateState { prevState -> prevState.copy(isLoading = true, error = null) }
                runCatching { priceTagVerificationUseCase.invoke(barcodes) }
                    .legacyHandleGkError(this::class.simpleName.orEmpty()) {
                        ProcessBarcodesErrorHandler(this@DefaultPriceTagVerificationComponent)(it)
                    }
                    .onSuccess { productsWithCounter ->
                        productsWithCounter.products?.also {
                            products = it
                        }
                        updateProductsState(products)

                        // An alert appears when some barcodes were not found, or when no products
                        // are left at all even though none were counted as invalid.
                        if (productsWithCounter.invalidProductsCount > 0 || products.isEmpty()) {
                            val invalidProductsCount = productsWithCounter.invalidProductsCount
                            showDialog(
                                Dialog.Alert(
                                    config = DialogConfig.Alert(
                                        message = when (invalidProductsCount) {
                                            1 -> {
                                                getString(Res.string.features_processes_price_tag_verification__product_not_found_gk)
                                            }

                                            productsWithCounter.scannedProductCount -> {
                                                getString(Res.string.features_processes_price_tag_verification__products_not_found_gk)
                                            }

                                            else -> {
                                                getString(Res.string.features_processes_price_tag_verification__not_all_products_not_found_gk)
                                            }
                                        },
                                        buttonText = getString(Res.string.features_processes_price_tag_verification__ok),
                                    )
                                )
                            )
                        }
                    }
            }
        } else {
            // With no barcodes the use case is never called, and the strings are resolved
            // synchronously here because this branch is outside launch.
            showDialog(
                runBlocking {
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            message = getString(Res.string.features_processes_price_tag_verification__products_not_found_gk),
                            buttonText = getString(Res.string.features_processes_price_tag_verification__ok),
                        )
                    )
                }
            )
        }
    }

    /**
     * A repeat scan is offered only when the last batch hit the limit and the stored user has the
     * repeat-scan permission. A missing user or permission list compares as not equal to true and
     * finishes the process.
     */
    private fun checkBarcodeLimitReached() {
        launch {
            if (isBarcodeLimitReached) {
                val hasPermissionRepeatScan =
                    userInfoStorage.get()?.permissions?.contains("CHIZHIK_PRICE_TAG_VERIFICATION_REPEAT_SCAN") == true
                if (hasPermissionRepeatScan) {
                    showDialog(
                        Dialog.Confirmation(
                            config = DialogConfig.Confirmation(
                                message = getString(Res.string.features_processes_price_tag_verification__complete_continue_scan_message),
                                positiveButtonText = getString(Res.string.features_processes_price_tag_verification__continue),
                                negativeButtonText = getString(Res.string.features_processes_price_tag_verification__complete),
                            ),
                            onPositiveButtonClicked = {
                                filterType = UiPriceTagFilter.Type.ALL
                                products = emptyList()
                                route(Route.Scan)
                            },
                            onNegativeButtonClicked = {
                                route(Route.Finish)
                            }
                        )
                    )
                } else {
                    route(Route.Finish)
                }
            } else {
                route(Route.Finish)
            }
        }
    }

    /**
     * True while at least one product still needs a tag action; this decides whether back and
     * complete ask for confirmation first.
     */
    private fun isFinishValidate() = products.any { product ->
        product.priceTagType == PriceTagType.CHANGE_TAG || product.priceTagType == PriceTagType.PRODUCT_WITHOUT_TAG
    }

    /**
     * Builds one filter entry for each Type value. Each count uses the same predicate as the list
     * filter, and exactly one entry is marked selected. For example, with 4 items of which 1 is
     * incorrect, ALL=4, CORRECT=3 and INCORRECT=1.
     */
    private fun getFilters(
        products: List<UiPriceTagVerificationItem>,
        filterType: UiPriceTagFilter.Type,
    ): List<UiPriceTagFilter> {

        return UiPriceTagFilter.Type.entries.map { type ->
            UiPriceTagFilter(
                type = type,
                count = products.count(getProductFilterPredicate(type)),
                isSelected = type == filterType,
            )
        }
    }

    /**
     * CORRECT is the exact complement of INCORRECT over INCORRECT_PRICE_TAG_TYPES, so their counts
     * always add up to the ALL count.
     */
    private fun getProductFilterPredicate(
        filterType: UiPriceTagFilter.Type,
    ): (UiPriceTagVerificationItem) -> Boolean = when (filterType) {
        UiPriceTagFilter.Type.ALL -> {
            { _ -> true }
        }

        UiPriceTagFilter.Type.CORRECT -> {
            { product -> !INCORRECT_PRICE_TAG_TYPES.contains(product.priceTagType) }
        }

        UiPriceTagFilter.Type.INCORRECT -> {
            { product -> INCORRECT_PRICE_TAG_TYPES.contains(product.priceTagType) }
        }
    }

    /**
     * The shared redraw after any successful data change rebuilds the UI items from the given
     * domain list and applies the current filter. It always activates the complete button and
     * clears loading.
     */
    private fun updateProductsState(products: List<Product>) {
        updateState { prevState ->
            val allProducts = products.map { UiPriceTagVerificationItemMapper(it) }
            val uiProducts = allProducts.filter(getProductFilterPredicate(filterType))
            prevState.copy(
                items = uiProducts,
                filters = getFilters(allProducts, filterType),
                isPrintButtonVisible = uiProducts.any { it.priceTagType == UiPriceTagType.CHANGE_TAG },
                isCompleteButtonActive = true,
                isLoading = false,
            )
        }
    }
}
