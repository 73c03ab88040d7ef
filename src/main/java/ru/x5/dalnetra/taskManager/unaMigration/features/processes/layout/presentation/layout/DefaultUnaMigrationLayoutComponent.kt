/*
 * Drives a product layout screen that switches between LayoutMode.HALL, where scanned products are
 * added to a list, and LayoutMode.STORAGE, where listed products are marked found or not found. On
 * first start it subscribes to category, product and mode flows. Each emission is copied into
 * mutable fields on the main dispatcher and turned into screen state by updateLayoutState, which
 * filters the list, formats strings and picks the footer buttons. UI intents, dialog button
 * callbacks and hardware barcode events all enter through handleIntent, and changes are written
 * through use cases. Scans are refused until products and mode are ready and, in hall mode, the
 * initial load has finished.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__actions_with_product_not_saved
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__add
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__add_product_to_list
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__cancel_action
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__clear
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__clear_list
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__hall_title
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__in_basket
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__logout
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__max_products_count
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__no_products_for_confirmation
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__ok
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__plu
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__price_tag_state
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__product_found
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__product_not_found
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__product_not_in_list
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__products_count
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__question_leave_storage
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__stay
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__storage_title
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__this_action_cannot_be_undone
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__wait_for_initial_loading
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__wrong_plu
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutPriceTagState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProductState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.AddProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.ChangeProductStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.ConfirmProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.GetProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.LoadProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.RemoveAllProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.RemoveProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnModeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.UpdateModeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.FooterButtonType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutItemCheckState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutProductItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.ScannedProductAction

/**
 * Starts with an empty title; the first updateLayoutState call fills in title, items and footer.
 * Navigation requested through route() ends up in onRoute.
 */
class DefaultUnaMigrationLayoutComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationLayoutComponent.Route) -> Unit,
) : DefaultScreenMviComponent<UnaMigrationLayoutComponent.Intent, UnaMigrationLayoutComponent.State, UnaMigrationLayoutComponent.Effect, UnaMigrationLayoutComponent.Route>(
    componentContext = componentContext,
    initialState = UnaMigrationLayoutComponent.State(title = ""),
    onRoute = onRoute,
), UnaMigrationLayoutComponent {

    /**
     * Price tag layout chosen through the SelectedLayout intent. It stays null until then, in
     * which case price tags carry no layout and the settings route receives null.
     */
    private var layout: Layout? = null

    /**
     * Resolved lazily from the global Koin context on first access, which happens in the init
     * block right below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passes this component's context and runtime class so the recorder can follow this
        // screen's lifecycle.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Use cases come from the component's Koin scope and are created on first use; SYNCHRONIZED
     * makes that creation happen once even if several coroutines touch the property at the same
     * time.
     */
    private val subscribeOnCategoriesUseCase: SubscribeOnCategoriesUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val subscribeOnProductsUseCase: SubscribeOnProductsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val subscribeOnModeUseCase: SubscribeOnModeUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val loadProductsUseCase: LoadProductsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val getProductsFromGkUseCase: GetProductsFromGkUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val changeProductStateUseCase: ChangeProductStateUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val addProductUseCase: AddProductUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val updateModeUseCase: UpdateModeUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val removeAllProductUseCase: RemoveAllProductUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val removeProductUseCase: RemoveProductUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val confirmProductsUseCase: ConfirmProductsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Child component bound to its own child context named scanHardware; its outgoing events are
     * collected in the init block below only while this screen is resumed.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware"),
    )

    /**
     * Current mode as last received from the mode flow. It starts as HALL until the first emission
     * and decides titles, item check states, footer buttons and how scans are handled.
     */
    internal var mode: LayoutMode = LayoutMode.HALL
    /**
     * Latest unfiltered list from the products flow. Storage handlers change entries' state in
     * place before saving them through use cases.
     */
    internal var products: List<LayoutProduct> = listOf()
    /**
     * Categories from the categories flow. Applied filters and auto-added filter categories are
     * looked up here, so filters can only hold categories present in this list.
     */
    internal var categories: List<Category> = listOf()
    /**
     * Plu of the last added or found product, written during scan processing.
     */
    internal var scrollToAddedProductPlu: String? = null
    /**
     * Selected category filters; starts with no categories selected.
     */
    internal var filters = LayoutFilters(emptyList())

    /**
     * These three flags gate scanning in isReadyForScan. Products and mode become true on their
     * first flow emissions and stay true. The hall flag drops to false each time loadProducts
     * starts and returns to true when it finishes.
     */
    internal var isHallProductsLoadComplete = false
    internal var isModeReady = false
    internal var areProductsReady = false

    /**
     * Product from the last storage-mode scan that was not in the list. It is held while the add
     * confirmation dialog is open and read by handleAddProductAfterConfirmation when the user
     * agrees.
     */
    internal var productForConfirmation: UnaMigrationLayoutGkProduct? = null

    init {
        launch {
            // repeatOnLifecycle cancels this collection when the screen leaves RESUMED and
            // restarts it on each resume, so hardware scanner barcodes are handled only while the
            // screen is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
        // Runs handleLoad on the first start only; later starts after a stop do not subscribe
        // again. The Load intent calls the same method on demand.
        lifecycle.doOnStart(isOneTime = true) {
            handleLoad()
        }
        // Enabled back callback that turns system back into the Back intent, so the storage checks
        // in handleOnBackPressed apply to it too.
        registerBackHandler(true) { postIntent(UnaMigrationLayoutComponent.Intent.Back) }
    }

    /**
     * Single dispatch point for intents posted by the UI, by dialog button callbacks (Cleared,
     * LeaveStorage, AddProductAfterConfirmation) and by the hardware scanner (ScanResult).
     * SelectedLayout only stores the layout; every other branch delegates to a handler or a route.
     */
    override fun handleIntent(intent: UnaMigrationLayoutComponent.Intent) {
        when (intent) {
            is UnaMigrationLayoutComponent.Intent.Back -> handleOnBackPressed()
            is UnaMigrationLayoutComponent.Intent.Print -> handlePrint()
            is UnaMigrationLayoutComponent.Intent.ApplyFilter -> handleApplyFilters(intent.categories)
            is UnaMigrationLayoutComponent.Intent.FilterClick -> handleFilterClick()
            is UnaMigrationLayoutComponent.Intent.ClickPhoto -> handleClickPhoto(intent.productId)
            is UnaMigrationLayoutComponent.Intent.Clear -> handleClear()
            is UnaMigrationLayoutComponent.Intent.Cleared -> handleCleared()
            is UnaMigrationLayoutComponent.Intent.Remove -> handleRemove(intent.productId)
            is UnaMigrationLayoutComponent.Intent.Scan -> handleScan()
            is UnaMigrationLayoutComponent.Intent.ScanResult -> handleScanResult(intent.barcode)
            is UnaMigrationLayoutComponent.Intent.Highlight -> handleHighlight(intent.productId, intent.isHighlighted)
            is UnaMigrationLayoutComponent.Intent.ToStorage -> handleToStorage()
            is UnaMigrationLayoutComponent.Intent.ProductStateChanged -> handleProductStateChanged(intent.productId, intent.state)
            is UnaMigrationLayoutComponent.Intent.AddProductAfterConfirmation -> handleAddProductAfterConfirmation()
            is UnaMigrationLayoutComponent.Intent.LeaveStorage -> handleLeaveStorage()
            is UnaMigrationLayoutComponent.Intent.Confirm -> handleConfirm()
            is UnaMigrationLayoutComponent.Intent.SelectedLayout -> layout = intent.layout
            is UnaMigrationLayoutComponent.Intent.Load -> handleLoad()
            is UnaMigrationLayoutComponent.Intent.OpenLayoutSettings -> route(UnaMigrationLayoutComponent.Route.OpenLayoutSettings(layout))
        }
    }

    /**
     * Starts three independent collectors, each of which sets its own readiness flag. Scanning
     * stays blocked until both products and mode have emitted.
     */
    internal fun handleLoad() {
        subscribeOnCategories()
        subscribeOnProducts()
        subscribeOnMode()
    }

    /**
     * Copies each category list into the field on the main dispatcher. The screen is not redrawn
     * here; new categories are used at the next filter change or scan.
     */
    private fun subscribeOnCategories() {
        launch {
            subscribeOnCategoriesUseCase().collect { newCategories ->
                withContext(Dispatchers.Main) {
                    categories = newCategories
                }
            }
        }
    }

    /**
     * Every product emission marks products ready and rebuilds the screen with the current mode
     * and filters. The scroll target is passed as null, so a plain data refresh does not move the
     * list.
     */
    private fun subscribeOnProducts() {
        launch {
            subscribeOnProductsUseCase().collect { newProducts ->
                withContext(Dispatchers.Main) {
                    products = newProducts
                    areProductsReady = true
                    updateLayoutState(
                        mode = mode,
                        products = filterProducts(products),
                        layoutFilters = filters,
                        scrollToProduct = null,
                        allProductsSize = products.size
                    )
                }
            }
        }
    }

    /**
     * Each mode emission is applied inside withLoading. HALL triggers a fresh product load. Any
     * other value is taken as STORAGE, and the screen is redrawn from the products already held.
     * For example, a STORAGE emission shows the current list with check states and a Confirm
     * button.
     */
    private fun subscribeOnMode() {
        launch {
            subscribeOnModeUseCase().collect { newMode ->
                withContext(Dispatchers.Main) {
                    isModeReady = true
                    withLoading {
                        if (newMode == LayoutMode.HALL) {
                            mode = LayoutMode.HALL
                            loadProducts()
                        } else {
                            mode = LayoutMode.STORAGE
                            // the storage shows the same products with their check states
                            updateLayoutState(
                                mode = mode,
                                products = filterProducts(products),
                                layoutFilters = filters,
                                scrollToProduct = null,
                                allProductsSize = products.size
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the hall-load flag first so scans are refused while loading. The flag is set again on
     * the main dispatcher only if loadProductsUseCase returns without throwing. On failure, a
     * snackbar retry calls this method again from the start.
     */
    internal fun loadProducts() {
        isHallProductsLoadComplete = false
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { loadProducts() }) {
            loadProductsUseCase()
            withContext(Dispatchers.Main) {
                isHallProductsLoadComplete = true
            }
        }
    }

    /**
     * Looks up the product by id in the unfiltered list, overwrites its state in place and saves
     * it; an unknown id does nothing.
     */
    private fun handleProductStateChanged(productId: String, state: Int) {
        products.find { it.id == productId }?.let { product ->
            product.state = getLayoutProductState(state)
            changeProductState(product)
        }
    }

    /**
     * Maps the UI's numeric state: 0 → PRODUCT_NOT_FOUND, 1 → PRODUCT_FOUND, and any other value,
     * for example 2 or -1, → IN_BASKET.
     */
    private fun getLayoutProductState(state: Int) = when (state) {
        0 -> LayoutProductState.PRODUCT_NOT_FOUND
        1 -> LayoutProductState.PRODUCT_FOUND
        else -> LayoutProductState.IN_BASKET
    }

    /**
     * Saves one product's current state. The retry re-sends the same product object, so it carries
     * whatever state that object holds at retry time.
     */
    private fun changeProductState(product: LayoutProduct) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { changeProductState(product) }) {
            changeProductStateUseCase(product)
        }
    }

    /**
     * Resets every held product to IN_BASKET in memory before asking for HALL mode, so no product
     * keeps a found or not-found mark after leaving storage. Only the mode change goes through a
     * use case here.
     */
    private fun handleLeaveStorage() {
        products.forEach { product ->
            product.state = LayoutProductState.IN_BASKET
        }
        updateMode(LayoutMode.HALL)
    }

    /**
     * Requests STORAGE through the use case; the local mode field changes only when the mode flow
     * emits it.
     */
    private fun handleToStorage() {
        updateMode(LayoutMode.STORAGE)
    }

    /**
     * Called from the clear dialog's positive button and removes every product through the use
     * case.
     */
    private fun handleCleared() {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { handleCleared() }) {
            removeAllProductUseCase()
        }
    }

    /**
     * The dialog builder is suspend because it loads strings, so it needs a coroutine.
     */
    private fun handleClear() {
        launch {
            showClearDialog()
        }
    }

    /**
     * Removes a single product by id through the use case; nothing local is changed here.
     */
    private fun handleRemove(productId: String) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { handleRemove(productId) }) {
            removeProductUseCase(productId)
        }
    }

    /**
     * Builds one full-size photo entry per product and uses an empty string when a product has no
     * photo, so positions still match the product index. For example, with products A, B and C,
     * clicking B gives index 1 into a three-entry list. An unknown id opens nothing.
     */
    private fun handleClickPhoto(productId: String) {
        val index = products.indexOfFirst { it.id == productId }
        val photos = products.map { it.photos?.photoFullSize ?: "" }
        if (index != -1) {
            route(UnaMigrationLayoutComponent.Route.Gallery(photos, index))
        }
    }

    /**
     * Passes the ids of the currently selected categories to the filter screen.
     */
    private fun handleFilterClick() {
        val categoryIds = filters.categories.map { it.id }
        route(UnaMigrationLayoutComponent.Route.Filter(categoryIds))
    }

    /**
     * Rebuilds the selected categories from the known category list, keeping those whose id was
     * chosen; ids with no matching category are dropped. For example, choosing [3, 7] when only
     * category 3 is known leaves one filter. The screen is then redrawn with the new filter.
     */
    private fun handleApplyFilters(categoriesList: List<Int>) {
        filters = filters.copy(
            categories = categories.filter { it.id in categoriesList }
        )

        updateLayoutState(
            mode = mode,
            products = filterProducts(products),
            layoutFilters = filters,
            scrollToProduct = null,
            allProductsSize = products.size
        )
    }

    /**
     * Opens printing with price tags built from the current products.
     */
    private fun handlePrint() {
        route(
            UnaMigrationLayoutComponent.Route.Print(
                priceTags = createPriceTags()
            )
        )
    }

    /**
     * If any product has an INVALID price tag, only those products are printed; otherwise all are.
     * For example, five products with two INVALID print two tags, and with none INVALID all five
     * print. This works on the unfiltered list, so filters do not limit printing.
     */
    private fun createPriceTags(): List<PrintPriceTagParams.PriceTag> {
        val productsToPrint = if (products.any { it.priceTagState == LayoutPriceTagState.INVALID }) {
            products.filter { it.priceTagState == LayoutPriceTagState.INVALID }
        } else {
            products
        }

        return productsToPrint.map { product ->
            PrintPriceTagParams.PriceTag(
                plu = product.plu,
                name = product.name,
                photoUrl = product.photos?.photoThumbnail,
                layout = layout?.let { UiLayoutMapper(it) }
            )
        }
    }

    /**
     * Touches only the screen state; product data is unchanged.
     */
    private fun handleHighlight(productId: String, isHighlighted: Boolean) {
        updateProductHighlight(productId, isHighlighted)
    }

    /**
     * Adds the product remembered from the last storage scan after the user confirms; if none is
     * remembered, nothing happens. addProduct returns ShowError when the list is full, and that
     * error is shown as an alert on the main dispatcher. On success nothing else is done here.
     */
    private fun handleAddProductAfterConfirmation() {
        productForConfirmation?.let { product ->
            launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { handleAddProductAfterConfirmation() }) {
                val action = addProduct(product)
                if (action is ScannedProductAction.ShowError) {
                    withContext(Dispatchers.Main) {
                        showMessageDialog(action.message)
                    }
                }
            }
        }
    }

    /**
     * Only products the user has marked (found or not found) are confirmed; this local list
     * shadows the field. If every product is still IN_BASKET, an alert is shown instead of calling
     * the use case.
     */
    private fun handleConfirm() {
        val products = products.filter { it.state != LayoutProductState.IN_BASKET }
        if (products.isEmpty()) {
            showMessageDialog(runBlocking { getString(Res.string.processes_layout__no_products_for_confirmation) })
        } else {
            confirmProducts(products)
        }
    }

    /**
     * The retry resends the same filtered list captured at the first attempt.
     */
    private fun confirmProducts(products: List<LayoutProduct>) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { confirmProducts(products) }) {
            confirmProductsUseCase(products)
        }
    }

    /**
     * Camera scanning is handled by another screen; hardware scans come in through
     * handleScanHardwareComponentOutcomingEvent.
     */
    private fun handleScan() {
        route(UnaMigrationLayoutComponent.Route.Scan)
    }

    /**
     * Turns a detected hardware barcode into a ScanResult intent, mapping its format to the UI
     * type, so it follows the same path as any other scan result. Other event types are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(
                UnaMigrationLayoutComponent.Intent.ScanResult(
                    UiBarcode(
                        event.barcode.value,
                        event.barcode.format.mapUiBarcodeFormat(),
                        false,
                    ),
                )
            )
            else -> Unit
        }
    }

    /**
     * Before readiness, shows a snackbar and returns without looking the barcode up. Otherwise it
     * fetches product data for the barcode value, decides the action inside the coroutine and
     * applies it on the main dispatcher: an alert for errors, the add-confirmation dialog for
     * unknown products in storage, and a scroll to the product for found, highlighted or added
     * ones. Retry repeats the whole handling, including the readiness check.
     */
    private fun handleScanResult(barcode: UiBarcode) {
        if (!isReadyForScan()) {
            launch {
                val message = getString(Res.string.processes_layout__wait_for_initial_loading)
                postMessage(SnackbarMessage(message))
            }
            return
        }

        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { handleScanResult(barcode) }) {
            val gkProduct = getProductsFromGkUseCase(barcode.value)
            val result = processScannedProducts(gkProduct)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ScannedProductAction.ShowError -> showMessageDialog(result.message)

                    is ScannedProductAction.FoundProduct -> highlightProduct(result.gkProduct)

                    is ScannedProductAction.HighlightProduct -> highlightProduct(result.gkProduct)

                    is ScannedProductAction.ShowAddProductDialog -> {
                        // Remembered so that the AddProductAfterConfirmation intent posted by the
                        // positive button knows what to add.
                        productForConfirmation = result.gkProduct
                        showDialog(
                            Dialog.Confirmation(
                                config = DialogConfig.Confirmation(
                                    title = getString(Res.string.processes_layout__add_product_to_list),
                                    message = getString(Res.string.processes_layout__product_not_in_list),
                                    positiveButtonText = getString(Res.string.processes_layout__add),
                                    negativeButtonText = getString(Res.string.processes_layout__cancel_action)
                                ),
                                onPositiveButtonClicked = { postIntent(UnaMigrationLayoutComponent.Intent.AddProductAfterConfirmation) }
                            )
                        )
                    }

                    is ScannedProductAction.ProductAdded -> highlightProduct(result.gkProduct)
                }
            }
        }
    }

    /**
     * Example: products and mode ready, mode HALL, hall load still running → false. The same with
     * mode STORAGE → true, since storage does not wait for the hall load.
     */
    private fun isReadyForScan(): Boolean {
        return areProductsReady && isModeReady && (mode == LayoutMode.STORAGE || isHallProductsLoadComplete)
    }

    /**
     * Redraws with the matching product's id as the scroll target. If no product in the unfiltered
     * list has that plu, nothing is redrawn.
     */
    internal fun highlightProduct(gkProduct: UnaMigrationLayoutGkProduct) {
        products.firstOrNull { it.plu == gkProduct.plu }?.let { foundProduct ->
            updateLayoutState(
                mode = mode,
                products = filterProducts(products),
                layoutFilters = filters,
                scrollToProduct = foundProduct.id,
                allProductsSize = products.size
            )
        }
    }

    /**
     * Decision tree for a scanned product. A null plu gives the wrong-plu error. A product not in
     * the list is shown in an add dialog in STORAGE and added right away in HALL. A product in the
     * list is marked PRODUCT_FOUND and saved in STORAGE and highlighted in HALL. Listed products
     * also get their category added to the active filters so they pass filterProducts.
     */
    internal suspend fun processScannedProducts(gkProduct: UnaMigrationLayoutGkProduct): ScannedProductAction {
        val product = products.find { it.plu == gkProduct.plu }

        // Checked after the list lookup, so a null plu never reaches adding or state changes.
        if (gkProduct.plu == null) {
            return ScannedProductAction.ShowError(runBlocking { getString(Res.string.processes_layout__wrong_plu) })
        }

        if (product == null) {
            // Определяем "Добавить в список" по текущему режиму
            return if (mode == LayoutMode.STORAGE) {
                ScannedProductAction.ShowAddProductDialog(gkProduct)
            } else {
                // В режиме "Зал" сразу добавляем
                addProduct(gkProduct)
            }
        }

        // Обновляем фильтры если нужно
        updateFiltersIfNeed(gkProduct)

        // In storage, scanning a listed product counts as finding it: the product object is
        // changed in place and saved before FoundProduct is returned.
        return if (mode == LayoutMode.STORAGE) {
            scrollToAddedProductPlu = gkProduct.plu
            product.state = LayoutProductState.PRODUCT_FOUND
            changeProductStateUseCase(product)
            ScannedProductAction.FoundProduct(gkProduct)
        } else {
            ScannedProductAction.HighlightProduct(gkProduct)
        }
    }

    /**
     * Refuses at 90 products or more. With 89 held, the add goes ahead; with 90, it returns the
     * max-count error without calling the use case. Otherwise the product's category joins the
     * active filters, its plu is remembered and it is saved.
     */
    internal suspend fun addProduct(gkProduct: UnaMigrationLayoutGkProduct): ScannedProductAction {
        if (products.size >= 90) {
            return ScannedProductAction.ShowError(runBlocking { getString(Res.string.processes_layout__max_products_count) })
        }

        // Обновляем фильтры если нужно
        updateFiltersIfNeed(gkProduct)

        scrollToAddedProductPlu = gkProduct.plu
        addProductUseCase(gkProduct)
        return ScannedProductAction.ProductAdded(gkProduct)
    }

    /**
     * Acts only while some categories are selected. It finds the category whose code matches the
     * product's categoryUI2Code and appends it to the selected list in place if it is missing.
     * With no categories selected, or no matching category, filters are left as they are. The
     * screen is not redrawn here.
     */
    private fun updateFiltersIfNeed(gkProduct: UnaMigrationLayoutGkProduct) {
        val productCategory = categories.find { it.code == gkProduct.categoryUI2Code }
        if (filters.categories.isNotEmpty() && productCategory !in filters.categories) {
            productCategory?.let {
                (filters.categories as MutableList<Category>).add(it)
            }
        }
    }

    /**
     * Sends the mode id to the use case; the local mode field follows only when subscribeOnMode
     * receives the new mode.
     */
    private fun updateMode(mode: LayoutMode) {
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { updateMode(mode) }) {
            updateModeUseCase(mode.id)
        }
    }

    /**
     * Returns the list unchanged when the filters report empty; otherwise keeps only products
     * whose category is among the selected ones.
     */
    internal fun filterProducts(products: List<LayoutProduct>): List<LayoutProduct> {
        if (filters.isEmpty()) return products

        return products.filter { product ->
            product.category in filters.categories
        }
    }

    /**
     * Rebuilds title, subtitle, items, footer and the filter badge from the given values. products
     * is expected to be filtered already, while allProductsSize counts the full list. For example,
     * 10 products with a filter leaving 3 give three items and a subtitle counting 10. A size of 0
     * leaves the subtitle empty. Footer buttons follow the filtered list, so a filter that hides
     * everything leaves only Scan.
     */
    fun updateLayoutState(
        mode: LayoutMode,
        products: List<LayoutProduct>,
        layoutFilters: LayoutFilters,
        scrollToProduct: String? = null,
        allProductsSize: Int
    ) {
        updateState { prevState ->
            prevState.copy(
                title = if (mode == LayoutMode.STORAGE) {
                    runBlocking { getString(Res.string.processes_layout__storage_title) }
                } else {
                    runBlocking { getString(Res.string.processes_layout__hall_title) }
                },
                subtitle = if (allProductsSize != 0) {
                    runBlocking { getString(Res.string.processes_layout__products_count, allProductsSize) }
                } else {
                    ""
                },
                items = createItems(mode, products),
                modeForEmptyState = mode,
                footerButtons = getFooterButtons(mode, products),
                scrollToProductId = scrollToProduct,
                activeFiltersCount = layoutFilters.selectedCount
            )
        }
    }

    /**
     * The check-state text and icon are set only in STORAGE and are null in HALL. The price tag
     * line uses the enum name, or an empty string when the product has no price tag state.
     */
    private fun createItems(mode: LayoutMode, products: List<LayoutProduct>): List<LayoutProductItem> {
        return products.map { product ->
            LayoutProductItem(
                id = product.id,
                name = product.name,
                plu = runBlocking { getString(Res.string.processes_layout__plu, product.plu) },
                photo = product.photos?.photoThumbnail,
                categoryName = product.category.name,
                stock = runBlocking { getString(Res.string.processes_layout__price_tag_state, product.priceTagState?.name.orEmpty()) },
                stateString = if (mode == LayoutMode.STORAGE) getStateString(product.state) else null,
                state = if (mode == LayoutMode.STORAGE) getViewItemState(product.state) else null
            )
        }
    }

    /**
     * Exhaustive over LayoutProductState, so adding a state forces an update here and in
     * getViewItemState.
     */
    private fun getStateString(productState: LayoutProductState) = when (productState) {
        LayoutProductState.IN_BASKET -> runBlocking { getString(Res.string.processes_layout__in_basket) }
        LayoutProductState.PRODUCT_FOUND -> runBlocking { getString(Res.string.processes_layout__product_found) }
        LayoutProductState.PRODUCT_NOT_FOUND -> runBlocking { getString(Res.string.processes_layout__product_not_found) }
    }

    private fun getViewItemState(productState: LayoutProductState) = when (productState) {
        LayoutProductState.IN_BASKET -> LayoutItemCheckState.STATE_NOT_CHECKED
        LayoutProductState.PRODUCT_FOUND -> LayoutItemCheckState.STATE_POSITIVE_CHECKED
        LayoutProductState.PRODUCT_NOT_FOUND -> LayoutItemCheckState.STATE_NEGATIVE_CHECKED
    }

    /**
     * Scan always comes first. Print settings and Print follow only for a non-empty list, with
     * Print active when any tag is INVALID. The last button depends on mode: ToStorage in HALL, or
     * Confirm with the count of marked products in STORAGE. For example, STORAGE with 4 products
     * (1 FOUND, 1 NOT_FOUND, 2 IN_BASKET) gives Scan, PrintSettings, Print, Confirm(2); an empty
     * list gives only Scan.
     */
    private fun getFooterButtons(mode: LayoutMode, products: List<LayoutProduct>): List<FooterButtonType> {
        val buttonsList = mutableListOf<FooterButtonType>()
        buttonsList.add(FooterButtonType.Scan)
        if (products.isNotEmpty()) buttonsList.add(FooterButtonType.PrintSettings)
        if (products.isNotEmpty()) buttonsList.add(FooterButtonType.Print(
            isActive = anyInvalidPriceTags(products)
        ))
        when {
            products.isNotEmpty() && mode == LayoutMode.HALL -> {
                buttonsList.add(FooterButtonType.ToStorage)
            }

            products.isNotEmpty() && mode == LayoutMode.STORAGE -> {
                val readyProductsSize = products.count { it.state != LayoutProductState.IN_BASKET }
                buttonsList.add(FooterButtonType.Confirm(readyProductsSize))
            }
        }
        return buttonsList
    }

    private fun anyInvalidPriceTags(products: List<LayoutProduct>) = products.any {
        it.priceTagState == LayoutPriceTagState.INVALID
    }


    /**
     * Flips isHighlight on the matching item in the current state only; other items and the
     * product data are left as they are.
     */
    fun updateProductHighlight(productId: String, isHighlighted: Boolean) {
        updateState { prevState ->
            prevState.copy(
                items = prevState.items.map { item ->
                    if (item.id == productId) {
                        item.copy(isHighlight = isHighlighted)
                    } else {
                        item
                    }
                }
            )
        }
    }

    /**
     * Alert with an OK button, used for scan errors, the list limit and empty confirmation.
     */
    internal fun showMessageDialog(message: String) {
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(message = message, buttonText = runBlocking { getString(Res.string.processes_layout__ok) })
            )
        )
    }

    /**
     * The positive button posts Cleared, which removes all products; the negative button posts
     * nothing.
     */
    private suspend fun showClearDialog() {
        showDialog(
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = "${getString(Res.string.processes_layout__clear_list)}?",
                    message = getString(Res.string.processes_layout__this_action_cannot_be_undone),
                    positiveButtonText = getString(Res.string.processes_layout__clear),
                    negativeButtonText = getString(Res.string.processes_layout__cancel_action)
                ),
                onPositiveButtonClicked = { postIntent(UnaMigrationLayoutComponent.Intent.Cleared) }
            )
        )
    }

    /**
     * Shown when leaving storage with marked products. The positive button posts LeaveStorage,
     * which resets states and switches to HALL.
     */
    private suspend fun showExitUnsavedActionsDialog() {
        showDialog(
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = "${getString(Res.string.processes_layout__question_leave_storage)}?",
                    message = getString(Res.string.processes_layout__actions_with_product_not_saved),
                    positiveButtonText = getString(Res.string.processes_layout__logout),
                    negativeButtonText = getString(Res.string.processes_layout__stay)
                ),
                onPositiveButtonClicked = { postIntent(UnaMigrationLayoutComponent.Intent.LeaveStorage) }
            )
        )
    }

    /**
     * In STORAGE, back never leaves the screen: with any marked product it asks first, otherwise
     * it switches to HALL directly. Only in HALL does back route out.
     */
    private fun handleOnBackPressed() {
        if (mode == LayoutMode.STORAGE) {
            if (products.any { it.state != LayoutProductState.IN_BASKET }) {
                launch { showExitUnsavedActionsDialog() }
            } else {
                updateMode(LayoutMode.HALL)
            }
        } else {
            route(UnaMigrationLayoutComponent.Route.Back)
        }
    }

    // Запускает block с индикатором загрузки и показом ошибки по showConfig
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T
    ) {
        // The outer launchWithError receives this scope, showConfig and onError; withLoading
        // inside keeps the loader up for the duration of block.
        launchWithError(this, showConfig, onError) {
            withLoading { block() }
        }
    }

    /**
     * Because this is inline, the lambda may contain suspend calls when used inside a coroutine,
     * as launchWithErrorLoading does. The finally clause hides the loader even if block throws.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * isLoading is a single flag, not a counter, so when two operations overlap, the first to
     * finish clears it.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
