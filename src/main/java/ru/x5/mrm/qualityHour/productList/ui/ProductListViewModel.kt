/*
 * Runs the product list screen for one department, turning UI events into interactor calls,
 * navigation events and dialogs. Loaded data comes only through the paging subscription: refresh
 * and append just ask the interactor for pages, and each emission is cached in products and pushed
 * through the state manager into UI state. Lookups for photos, sold-out and scan checks search
 * that cache, so they see only pages already emitted. A scanned plu can wait until an emission
 * contains it and is then checked once. Failed jobs rethrow with an action that repeats the same
 * call.
 */
package ru.x5.mrm.qualityHour.productList.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.cancellable
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.qualityHour.productList.domain.ProductListInteractor
import ru.x5.mrm.qualityHour.productList.domain.model.Product
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListRouteEvent
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIEvent
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIState

/**
 * Page size for both the first refresh and each append.
 */
private const val PRODUCTS_PAGE_SIZE = 20

internal class ProductListViewModel :
    BaseScreenViewModel<ProductListUIEvent, ProductListUIState, ProductListRouteEvent, ProductListStateManager>(
        "PRODUCT_LIST"
    ) {

    /**
     * 0 until Init; checkProduct compares a scanned product's department with it.
     */
    private var departmentId = 0
    /**
     * Makes later Init events no-ops. The go-to-department dialog calls init directly, so
     * switching departments bypasses this flag.
     */
    private var isInitialized = false
    /**
     * Kept so that a new subscription first cancels the one for the previous department.
     */
    private var productsSubscription: Job? = null

    private val interactor: ProductListInteractor = scope.get()

    /**
     * Plu waiting to be checked when it shows up in an emitted page. It is set from Init or by the
     * go-to-department dialog, and cleared once found.
     */
    private var scannedPlu: String? = null
    private var products: List<Product> = emptyList()

    override fun initStateManager(): ProductListStateManager = scope.get()

    /**
     * ScanClick and ItemClick turn straight into route events; DetailsClosedWithChange only asks
     * the interactor to notify a paging update.
     */
    override fun handleUIEvent(event: ProductListUIEvent) {
        when (event) {
            is ProductListUIEvent.Init -> onInit(event)
            is ProductListUIEvent.BackClick -> onBackClick()
            is ProductListUIEvent.ScanClick -> postRouteEvent(ProductListRouteEvent.Scan)
            is ProductListUIEvent.ScanResult -> onScanResult(event)
            is ProductListUIEvent.SoldOutClick -> onSoldOutClick(event)
            is ProductListUIEvent.PhotoClick -> onPhotoClick(event)
            is ProductListUIEvent.ItemClick -> postRouteEvent(ProductListRouteEvent.OpenDetail(event.productId))
            is ProductListUIEvent.HighlightComplete -> postUiState(stateManager.updateHighlightProductId(null))
            is ProductListUIEvent.ProductsAppend -> onProductsAppend()
            is ProductListUIEvent.RefreshClick -> refreshProducts()
            is ProductListUIEvent.DetailsClosedWithChange -> launch { interactor.notifyPagingUpdate() }
        }
    }

    private fun onInit(event: ProductListUIEvent.Init) {
        if (!isInitialized) {
            scannedPlu = event.productPlu
            init(event.departmentId)
            isInitialized = true
        }
    }

    /**
     * Back is posted only after the locally added products of this department have been deleted.
     */
    private fun onBackClick() {
        launch {
            interactor.deleteLocallyAddedProducts(departmentId)
            postRouteEvent(ProductListRouteEvent.Back)
        }
    }

    /**
     * The title loads in its own coroutine, and the products subscription is started before the
     * first refresh is requested.
     */
    private fun init(departmentId: Int) {
        this.departmentId = departmentId

        launch {
            val departmentName = interactor.getDepartmentNameById(departmentId)
            postUiState(stateManager.updateTitle(departmentName))
        }

        subscribeOnProducts(departmentId)
        refreshProducts()
    }

    /**
     * Gallery gets every non-null full-size photo and the index of the tapped one. For A (photo
     * a), B (none) and C (photo c), tapping C gives [a, c] and index 1; tapping B finds no photo,
     * indexOf gives -1 and nothing opens.
     */
    private fun onPhotoClick(event: ProductListUIEvent.PhotoClick) {
        val photos = products.mapNotNull { it.photoFullSize }
        val firstIndex = photos.indexOf(products.find { it.id == event.productId }?.photoFullSize)

        if (photos.isNotEmpty() && firstIndex != -1) {
            postRouteEvent(ProductListRouteEvent.Gallery(photos, firstIndex))
        }
    }

    /**
     * With stock 0 and at least one stack, the dialog deletes stacks only. Any other case,
     * including stock 0 with no stacks, warns that stacks will be removed and also added to the
     * local inventory.
     */
    private fun onSoldOutClick(event: ProductListUIEvent.SoldOutClick) {
        val product = products.find { it.id == event.productId } ?: return

        if (product.stock == 0F && product.stackCount > 0) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.deleteAllStacksConfirmation,
                    message = stateManager.deleteAllStacksConfirmationMessage,
                    positiveButtonText = stateManager.delete,
                    positiveButtonCallback = {
                        deleteAllStacks(product, false)
                    },
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                )
            )
        } else {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.warning,
                    message = stateManager.stacksWillBeRemovedAndAddedToInventory,
                    positiveButtonText = stateManager.delete,
                    positiveButtonCallback = {
                        deleteAllStacks(product, true)
                    },
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                )
            )
        }
    }

    /**
     * Loading is switched off in finally, so it clears even when the interactor throws; the retry
     * action repeats the deletion with the same flag.
     */
    private fun deleteAllStacks(product: Product, addToLocalInventory: Boolean) {
        launchWithError(
            onError = { throw it.addAction { deleteAllStacks(product, addToLocalInventory) } }
        ) {
            try {
                postLoadingState(state = true)
                interactor.deleteAllStacks(product.id)
                if (addToLocalInventory) {
                    interactor.addToLocalInventory(product)
                }
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    /**
     * Loading is cleared before checkProduct runs. The check uses the product returned by the
     * interactor, and a null result leads to the not-found dialog.
     */
    private fun onScanResult(event: ProductListUIEvent.ScanResult) {
        launchWithError(
            onError = { throw it.addAction { onScanResult(event) } }
        ) {
            val product = try {
                postLoadingState(true)
                interactor.addOrUpdateProductByPlu(event.barcode.value)
            } finally {
                postLoadingState(false)
            }

            checkProduct(product)
        }
    }

    /**
     * New items arrive through the subscription, not as a return value.
     */
    private fun onProductsAppend() {
        launchWithError(
            onError = { throw it.addAction { onProductsAppend() } }
        ) {
            interactor.appendProducts(PRODUCTS_PAGE_SIZE)
        }
    }

    private fun refreshProducts() {
        launchWithError(
            onError = { throw it.addAction { refreshProducts() } }
        ) {
            interactor.refreshProducts(PRODUCTS_PAGE_SIZE)
        }
    }

    /**
     * Branches are tried in order: not found; other department, which offers to switch and then
     * checks the same plu once it appears in the new list; no stacks, which offers to add them and
     * deletes the product on dismiss; and finally a highlight if the product is already listed. A
     * product from this department that has stacks but is not yet listed gets nothing.
     */
    private fun checkProduct(product: Product?) {
        // Matched by id in the cached list; stays null when product is null.
        val existingProduct = products.firstOrNull { it.id == product?.id }

        when {
            product == null -> postUiMessage(UiMessage.SimpleDialog(message = stateManager.productNotFoundGk))

            product.departmentId != departmentId -> postUiMessage(
                UiMessage.ConfirmationDialog(
                    message = stateManager.productBelongsToAnotherDepartment,
                    positiveButtonText = stateManager.goTo,
                    positiveButtonCallback = {
                        scannedPlu = product.plu
                        init(product.departmentId)
                    },
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.REGULAR,
                )
            )

            product.stackCount == 0 -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = stateManager.productHasNoStacks,
                        positiveButtonText = stateManager.addStacks,
                        positiveButtonCallback = {
                            postRouteEvent(ProductListRouteEvent.OpenDetail(product.id))
                        },
                        negativeButtonText = stateManager.cancel,
                        buttonsColor = UiMessage.ButtonsColor.REGULAR,
                        dismissListener = {
                            launch { interactor.deleteProduct(product.id) }
                        }
                    )
                )
                // Posted right after the dialog; when the product is not in the list yet, this
                // clears any highlight.
                postUiState(stateManager.updateHighlightProductId(existingProduct?.id))
            }

            existingProduct != null -> postUiState(
                stateManager.updateHighlightProductId(
                    existingProduct.id
                )
            )
        }
    }

    /**
     * Each emission is cached, posted, then used to resolve a pending scanned plu; when the plu is
     * absent, it stays pending for later emissions.
     */
    private fun subscribeOnProducts(departmentId: Int) {
        productsSubscription?.cancel()
        productsSubscription = launchWithError(
            onError = { throw it.addAction { subscribeOnProducts(departmentId) } }
        ) {
            // cancellable checks for cancellation on each emission, so a cancelled subscription
            // stops before posting further states.
            interactor.getProductsPagingData(departmentId).cancellable().collect { pagingState ->
                products = pagingState.items
                postUiState(stateManager.update(pagingState))

                if (scannedPlu != null) {
                    products.find { it.plu == scannedPlu }?.also {
                        checkProduct(it)
                        scannedPlu = null
                    }
                }
            }
        }
    }
}
