/*
 * Runs the layout screen: handleUIEvent dispatches each UI event to a handler that posts a route
 * event, posts a UI state built by the state manager, or launches an interactor call. After Load,
 * three flow collectors keep local copies of categories, products and mode, and each product or
 * mode emission rebuilds the visible list through the current category filter. A scanned barcode
 * is looked up through the interactor and turned into a ScannedProductAction, chosen by whether
 * the product is already listed and by the mode. Each interactor write is wrapped in a loading
 * on/off pair, and failures are rethrown with an action that reruns the same call.
 */
package ru.x5.mrm.layout.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.layout.domain.GkProduct
import ru.x5.mrm.layout.domain.LayoutInteractor
import ru.x5.mrm.layout.domain.LayoutMode
import ru.x5.mrm.layout.domain.LayoutProduct
import ru.x5.mrm.layout.domain.LayoutProductState
import ru.x5.mrm.layout.domain.PriceTagState
import ru.x5.mrm.layout.ui.model.LayoutFilters
import ru.x5.mrm.layout.ui.model.LayoutRouteEvent
import ru.x5.mrm.layout.ui.model.LayoutUIEvent
import ru.x5.mrm.layout.ui.model.LayoutUIState
import ru.x5.mrm.layout.ui.model.ScannedProductAction
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

/**
 * The fields below are local snapshots shared by every handler, so handlers that read them may see
 * values from before the latest interactor write reaches the flows.
 */
class LayoutViewModel(
    stateManager: LayoutStateManager,
    private val interactor: LayoutInteractor,
) : BaseViewModel<LayoutUIEvent, LayoutUIState, LayoutRouteEvent, LayoutStateManager>(stateManager),
    AnalyticsDelegate {

    /**
     * Set only by the SelectedLayout event and null until then; it is forwarded to the settings
     * route and supplies layoutTypeName for printed tags.
     */
    private var layout: Layout? = null
    /**
     * Set when a scan in STORAGE mode finds a product that is not listed, and read when the user
     * confirms the dialog; it is not cleared after use.
     */
    private var productForConfirmation: GkProduct? = null

    /**
     * Set just before a product is added or marked found, then consumed by the next products
     * emission, which scrolls to the matching product and resets it to null.
     */
    private var scrollToAddedProductPlu: String? = null

    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.LAYOUT)

    /**
     * Starts as HALL and holds that value until the mode flow emits.
     */
    private var mode: LayoutMode = LayoutMode.HALL
    private var products: List<LayoutProduct> = emptyList()
    private var categories: List<Category> = emptyList()
    /**
     * An empty category list means no filtering is applied.
     */
    private var filters = LayoutFilters(emptyList())

    override fun handleUIEvent(event: LayoutUIEvent) {
        when (event) {
            is LayoutUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is LayoutUIEvent.Load -> handleLoad()
            is LayoutUIEvent.Print -> handlePrint()
            is LayoutUIEvent.OpenLayoutSettings -> postRouteEvent(
                LayoutRouteEvent.OpenLayoutSettings(layout)
            )

            is LayoutUIEvent.ApplyFilter -> handleApplyFilters(event)
            is LayoutUIEvent.FilterClick -> handleFilterClick()
            is LayoutUIEvent.ClickPhoto -> handleClickPhoto(event)
            is LayoutUIEvent.Clear -> handleClear()
            is LayoutUIEvent.Cleared -> handleCleared()
            is LayoutUIEvent.Remove -> handleRemove(event)
            is LayoutUIEvent.Scan -> handleScan()
            is LayoutUIEvent.ScanResult -> handleScanResult(event)
            is LayoutUIEvent.Highlight -> handleHighlight(event)
            is LayoutUIEvent.Highlighted -> handleHighlighted(event)
            is LayoutUIEvent.ToStorage -> handleToStorage()
            is LayoutUIEvent.OnBackPressed -> handleOnBackPressed()
            is LayoutUIEvent.ProductStateChanged -> handleProductStateChanged(event)
            is LayoutUIEvent.AddProductAfterConfirmation -> handleAddProductAfterConfirmation()
            is LayoutUIEvent.LeaveStorage -> handleLeaveStorage()
            is LayoutUIEvent.Confirm -> handleConfirm()
            is LayoutUIEvent.SelectedLayout -> layout = event.layout
        }

    }

    /**
     * Each subscription collects in its own coroutine, so the first posted states can still use
     * the default mode, products or categories until every flow has emitted.
     */
    private fun handleLoad() {
        subscribeOnCategories()
        subscribeOnProducts()
        subscribeOnMode()
    }

    /**
     * The loaded list is not returned here; it reaches the screen through the products flow
     * collected in subscribeOnProducts.
     */
    private fun loadProducts() {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction { loadProducts() }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.loadProducts()
            } finally {
                // Runs in finally so the loading indicator is turned off even when the interactor
                // call throws.
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnMode() {
        launch {
            interactor.subscribeOnMode().collect {
                mode = it
                postUIState(
                    stateManager.update(
                        mode = mode,
                        products = filterProducts(products),
                        layoutFilters = filters,
                        scrollToProduct = null,
                        allProductsSize = products.size
                    )
                )
                // Only HALL triggers a reload, so every switch back from STORAGE refreshes the
                // product list.
                if (mode == LayoutMode.HALL) {
                    loadProducts()
                }
            }
        }
    }

    /**
     * Example: a HALL scan adds PLU "123" and sets scrollToAddedProductPlu to "123"; the next
     * emission finds that product in the full list, sends its id as scrollToProduct, and resets
     * the field so later emissions do not scroll again.
     */
    private fun subscribeOnProducts() {
        launch {
            interactor.subscribeOnProducts()
                .collect {
                    products = it
                    val filteredProducts = filterProducts(products)
                    // The search runs over the full list, not the filtered one, because
                    // updateFiltersIfNeed has already widened the filter to include the product's
                    // category.
                    val productForScroll = products.find { product ->
                        product.plu == scrollToAddedProductPlu
                    }

                    postUIState(
                        stateManager.update(
                            mode = mode,
                            products = filteredProducts,
                            layoutFilters = filters,
                            scrollToProduct = productForScroll?.id,
                            allProductsSize = products.size
                        )
                    )
                    scrollToAddedProductPlu = null
                }
        }
    }

    private fun subscribeOnCategories() {
        launch {
            // Categories are only cached here; they are read when filters are applied and when a
            // scanned product's category is added to the filter.
            interactor.subscribeOnCategories()
                .collect { categories = it }
        }
    }

    private fun handleScan() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.SCAN.eventName))
        postRouteEvent(LayoutRouteEvent.Scan)
    }

    private fun handleScanResult(event: LayoutUIEvent.ScanResult) {
        launchWithError(
            onError = { throw it.addAction { handleScanResult(event) } }
        ) {
            val productAction = try {
                postUIState(stateManager.createLoadingState(true))
                // Photos are requested only in STORAGE mode; the lookup and processing both run
                // inside the loading pair.
                interactor.getProductFromGk(
                    scannedBarcode = event.barcode.value,
                    withPhoto = mode == LayoutMode.STORAGE
                ).processScannedProducts()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }

            when (productAction) {
                is ScannedProductAction.FoundProduct,
                is ScannedProductAction.ProductAdded -> Unit

                is ScannedProductAction.ShowError -> postRouteEvent(
                    LayoutRouteEvent.ShowMessage(productAction.message)
                )

                is ScannedProductAction.ShowAddProductDialog -> {
                    productForConfirmation = productAction.gkProduct
                    postRouteEvent(
                        LayoutRouteEvent.ShowAddProductConfirmationDialog(productAction.gkProduct)
                    )
                }

                is ScannedProductAction.HighlightProduct -> highlightProduct(productAction.gkProduct)
            }

        }
    }

    /**
     * Decision order: no PLU gives an error; a product already listed widens the filter, then in
     * STORAGE it is marked found and saved, while in HALL it is highlighted; an unlisted product
     * in STORAGE asks for confirmation, and in HALL it is added.
     */
    private suspend fun GkProduct.processScannedProducts(): ScannedProductAction {
        val product = products.find { it.plu == plu }
        return when {
            plu == null -> ScannedProductAction.ShowError(stateManager.productNotFoundGk)
            product != null -> {
                updateFiltersIfNeed(this)
                if (mode == LayoutMode.STORAGE) {
                    scrollToAddedProductPlu = plu
                    // Mutates the shared LayoutProduct object in place before the interactor
                    // persists it.
                    product.state = LayoutProductState.PRODUCT_FOUND
                    interactor.changeProductState(product)
                    ScannedProductAction.FoundProduct(this)
                } else {
                    ScannedProductAction.HighlightProduct(this)
                }
            }

            mode == LayoutMode.STORAGE -> ScannedProductAction.ShowAddProductDialog(this)
            else -> addProduct()
        }
    }

    private suspend fun GkProduct.addProduct(): ScannedProductAction {
        // The limit counts all products, not just the filtered ones; with 90 products already
        // listed the next add returns the max-count message and nothing is added.
        if (products.size >= MAX_PRODUCTS_IN_BASKET) {
            return ScannedProductAction.ShowError(
                stateManager.getMaxProductsNumberMessage(MAX_PRODUCTS_IN_BASKET)
            )
        }
        updateFiltersIfNeed(this)
        scrollToAddedProductPlu = plu
        interactor.addProduct(this)
        return ScannedProductAction.ProductAdded(this)
    }

    // When a category filter is active, adds the product's category so the product stays visible
    private fun updateFiltersIfNeed(product: GkProduct) {
        // When no category matches the product's code, category is null and the filter stays
        // unchanged.
        val category = categories.find { it.code == product.categoryUI2Code }
        if (
            filters.categories.isNotEmpty() &&
            !filters.categories.contains(category) &&
            category != null
        ) {
            (filters.categories as MutableList<Category>).add(category)
        }
    }

    /**
     * Scrolls to an already listed product by posting a state with its id; scrollToAddedProductPlu
     * is not touched, and nothing is posted if the PLU is absent.
     */
    private fun highlightProduct(product: GkProduct) {
        products.firstOrNull { it.plu == product.plu }
            ?.let {
                postUIState(
                    stateManager.update(
                        mode = mode,
                        products = filterProducts(products),
                        layoutFilters = filters,
                        scrollToProduct = it.id,
                        allProductsSize = products.size
                    )
                )
            }
    }

    private fun handleProductStateChanged(event: LayoutUIEvent.ProductStateChanged) {
        // Events for ids that are not in the current list are ignored.
        val product = products.find { it.id == event.productId } ?: return
        product.state = event.state.getLayoutProductState()
        changeProductState(product)
    }

    private fun changeProductState(product: LayoutProduct) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction { changeProductState(product) }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.changeProductState(product)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * Maps the UI's numeric state: 0 is not found, 1 is found, and any other value, for example 2
     * or -1, is in basket.
     */
    private fun Int.getLayoutProductState(): LayoutProductState {
        return when (this) {
            0 -> LayoutProductState.PRODUCT_NOT_FOUND
            1 -> LayoutProductState.PRODUCT_FOUND
            else -> LayoutProductState.IN_BASKET
        }
    }

    private fun handleOnBackPressed() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.BACK.eventName))
        if (mode == LayoutMode.STORAGE) {
            // Any product not in basket counts as unsaved work, so the user is asked before
            // leaving; otherwise STORAGE is left for HALL.
            if (products.any { it.state != LayoutProductState.IN_BASKET }) {
                postRouteEvent(LayoutRouteEvent.ShowExitsUnsavedActions)
            } else {
                updateMode(LayoutMode.HALL)
            }
        } else {
            // In HALL mode back closes the screen.
            postRouteEvent(LayoutRouteEvent.Finish)
        }
    }

    private fun handleLeaveStorage() {
        // Resets states only on the local objects; the switch to HALL then reloads products
        // through subscribeOnMode.
        products.forEach { product ->
            product.state = LayoutProductState.IN_BASKET
        }
        updateMode(LayoutMode.HALL)
    }

    private fun handleToStorage() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.TO_STORAGE.eventName))
        updateMode(LayoutMode.STORAGE)
    }

    /**
     * The new mode is not assigned here; it arrives through the mode flow, which updates the field
     * and posts the state.
     */
    private fun updateMode(newMode: LayoutMode) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction { updateMode(newMode) }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.updateMode(newMode)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * Cleared comes after the user confirms the dialog opened by Clear, and only then are products
     * removed.
     */
    private fun handleCleared() {
        removeAllProducts()
    }

    private fun handleClear() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.CLEAR.eventName))
        postRouteEvent(LayoutRouteEvent.ShowClearDialog)
    }

    private fun handleRemove(event: LayoutUIEvent.Remove) {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.REMOVE_PRODUCT.eventName))
        removeProduct(event.productId)
    }

    private fun removeAllProducts() {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction { removeAllProducts() }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.removeAllProduct()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun removeProduct(productId: String) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction { removeProduct(productId) }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.removeProduct(productId = productId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun filterProducts(products: List<LayoutProduct>): List<LayoutProduct> {
        // A product is kept when its category equals one of the selected categories.
        return if (filters.isEmpty()) {
            products
        } else {
            products.filter {
                filters.categories.contains(it.category)
            }
        }
    }

    private fun handleClickPhoto(event: LayoutUIEvent.ClickPhoto) {
        val photoIndex = products.indexOfFirst { it.id == event.productId }
        // Built from the full list, not the filtered one, so photoIndex matches positions; a
        // product without a full-size photo still adds an entry to keep the positions aligned.
        val photos = products.map { it.photos?.fullSize ?: "" }
        if (photoIndex != -1) {
            postRouteEvent(LayoutRouteEvent.Gallery(photos, photoIndex))
        }
    }

    private fun handleFilterClick() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.FILTER.eventName))
        // Passes the ids of the currently selected categories so the filter screen can preselect
        // them.
        postRouteEvent(LayoutRouteEvent.Filter(filters.categories.map { it.id }))
    }

    private fun handleApplyFilters(event: LayoutUIEvent.ApplyFilter) {
        // Ids that match no cached category are dropped, and the result follows the order of the
        // cached category list.
        val newFilterCategories = categories.filter { category ->
            event.categories.contains(category.id)
        }

        // Replaces the whole selection instead of merging it with the previous one.
        filters = filters.copy(categories = newFilterCategories)

        postUIState(
            stateManager.update(
                mode = mode,
                products = filterProducts(products),
                layoutFilters = filters,
                scrollToProduct = null,
                allProductsSize = products.size
            )
        )
    }

    private fun handlePrint() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.PRINT_EVENT.eventName))
        postRouteEvent(
            LayoutRouteEvent.Print(
                priceTags = createPriceTags()
            )
        )
    }

    // If any price tag is invalid, only the invalid ones are printed
    private fun createPriceTags(): List<ProductPriceTag> {
        val priceTags = mutableListOf<ProductPriceTag>()
        // Example: with three products where one has an INVALID tag, only that one is printed;
        // with none INVALID, all three are.
        val isExistsInvalidTags = products.any { it.priceTagState == PriceTagState.INVALID }
        val productsToPrint = if (isExistsInvalidTags) {
            products.filter { it.priceTagState == PriceTagState.INVALID }
        } else {
            products
        }
        productsToPrint.forEach { product ->
            priceTags.add(
                ProductPriceTag(
                    plu = product.plu,
                    name = product.name,
                    photoUrl = product.photos?.thumbnail,
                    layoutTypeName = layout?.type?.value
                )
            )
        }
        return priceTags
    }

    private fun handleHighlight(event: LayoutUIEvent.Highlight) {
        // Highlight posts the state made by the state manager, while Highlighted below only
        // informs the manager and posts nothing.
        postUIState(stateManager.highlightProduct(event.productId))
    }

    private fun handleHighlighted(event: LayoutUIEvent.Highlighted) {
        stateManager.highlightedProduct(event.productId)
    }

    private fun handleAddProductAfterConfirmation() {
        // Does nothing if no product is pending confirmation.
        productForConfirmation?.let { product ->
            launchWithError(
                onError = { throw it.addAction { handleAddProductAfterConfirmation() } }
            ) {
                val productAction = try {
                    postUIState(stateManager.createLoadingState(true))
                    product.addProduct()
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
                // Only the max-count error needs a message; a successful add shows up through the
                // products flow.
                if (productAction is ScannedProductAction.ShowError) {
                    postRouteEvent(LayoutRouteEvent.ShowMessage(productAction.message))
                }
            }
        }
    }

    private fun handleConfirm() {
        postAnalyticsEvent(AnalyticsEvent(LayoutAnalyticsEvent.CONFIRM.eventName))
        // Only products whose state was changed from in basket are sent; if none were, the user is
        // told to process at least one.
        val productsForUpdate = products.filter { it.state != LayoutProductState.IN_BASKET }
        if (productsForUpdate.isEmpty()) {
            postRouteEvent(
                LayoutRouteEvent.ShowMessage(stateManager.needToProcessOneProductAtLeast)
            )
        } else {
            confirmProducts(productsForUpdate)
        }
    }

    /**
     * The parameter shadows the products field, so exactly the list filtered by handleConfirm is
     * sent and reused on retry.
     */
    private fun confirmProducts(products: List<LayoutProduct>) {
        launchWithError(
            onError = { throw it.addAction { confirmProducts(products) } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.confirmProducts(products)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * Both overloads forward to the delegate created with the LAYOUT category.
     */
    override fun postAnalyticsEvent(eventName: String) =
        analyticsDelegate.postAnalyticsEvent(eventName)

    override fun postAnalyticsEvent(event: AnalyticsEvent) =
        analyticsDelegate.postAnalyticsEvent(event)

    companion object {
        // Upper bound on the total number of listed products, checked before each add.
        private const val MAX_PRODUCTS_IN_BASKET = 90
    }
}
