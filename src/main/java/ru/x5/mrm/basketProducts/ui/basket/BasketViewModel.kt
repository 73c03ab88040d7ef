/*
 * Runs the basket screen: it turns UI events into basket use-case calls and route events, and
 * caches the loaded product list. Init fetches the basket, stores its id through the state
 * manager, and pushes the products to the UI. Each add, edit or delete replaces the cached list
 * with the list the use case returns, then pushes it through stateManager.updateProducts. Every
 * network action shows loading inside try/finally. On error it rethrows with a retry of the same
 * call attached. The GK handler stores that retry in afterAuthGkSuccess and routes to the GK
 * login.
 */
package ru.x5.mrm.basketProducts.ui.basket

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.mrm.basketProducts.domain.useCase.AddProductToBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.AddProductToQueuePrintUseCase
import ru.x5.mrm.basketProducts.domain.useCase.DeleteBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.DeleteProductInBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.SearchBasketProductsUseCase
import ru.x5.mrm.basketProducts.domain.useCase.UpdateProductInBasketUseCase
import ru.x5.mrm.basketProducts.ui.basket.model.BasketRouteEvent
import ru.x5.mrm.basketProducts.ui.basket.model.BasketUIEvent
import ru.x5.mrm.basketProducts.ui.basket.model.BasketUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.auth.domain.IsGKAuthRequiredUseCase
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryItemUseCase
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class BasketViewModel : BaseScreenViewModel<BasketUIEvent, BasketUIState, BasketRouteEvent, BasketStateManager>(
    "BASKET",
) {

    /**
     * The state manager comes from the same scope as the lazily resolved use cases below.
     */
    override fun initStateManager(): BasketStateManager {
        return scope.get(BasketStateManager::class)
    }

    /**
     * Holds one pending retry, set by whichever action last took the GK-login path and run on
     * GkAuthSuccess. It is never cleared after running, so it stays set until another action
     * replaces it.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Last product list from the server. It is null until a fetch finds a basket header, and every
     * lookup by plu below returns the first match in it.
     */
    private var products: List<ExtendedBasketItem>? = null

    /**
     * Each use case is resolved from the scope on first access, not at construction.
     */
    private val searchBasketProductsUseCase: SearchBasketProductsUseCase by lazy {
        scope.get(SearchBasketProductsUseCase::class)
    }

    private val addProductToBasketUseCase: AddProductToBasketUseCase by lazy {
        scope.get(AddProductToBasketUseCase::class)
    }

    private val updateProductInBasketUseCase: UpdateProductInBasketUseCase by lazy {
        scope.get(UpdateProductInBasketUseCase::class)
    }

    private val deleteProductInBasketUseCase: DeleteProductInBasketUseCase by lazy {
        scope.get(DeleteProductInBasketUseCase::class)
    }

    private val deleteBasketUseCase: DeleteBasketUseCase by lazy {
        scope.get(DeleteBasketUseCase::class)
    }

    private val loadItemUseCase: LoadFullInventoryItemUseCase by lazy {
        scope.get(LoadFullInventoryItemUseCase::class)
    }

    private val addProductToQueuePrintUseCase: AddProductToQueuePrintUseCase by lazy {
        scope.get(AddProductToQueuePrintUseCase::class)
    }

    private val isGKAuthRequiredUseCase: IsGKAuthRequiredUseCase by lazy {
        scope.get(IsGKAuthRequiredUseCase::class)
    }

    private val userPermissionProvider: UserPermissionProvider by lazy {
        scope.get(UserPermissionProvider::class)
    }

    override fun handleUIEvent(event: BasketUIEvent) {
        // Returns the screen each event leads to, or starts the matching use case; most handlers
        // read products and basketId as cached at that moment.
        when (event) {
            is BasketUIEvent.BackClick -> handleBackClick()
            is BasketUIEvent.AddPrintQueueClick -> handleAddPrintQueue()
            is BasketUIEvent.PositionPhotoClick -> handlePositionPhotoClick(event)
            is BasketUIEvent.Init -> handleInit()
            is BasketUIEvent.GkAuthSuccess ->
                afterAuthGkSuccess?.invoke()

            is BasketUIEvent.ScanClick -> {
                postRouteEvent(BasketRouteEvent.Scan)
            }

            is BasketUIEvent.ScanResult -> handleScanResult(scannedBarcode = event.scannedBarcode)
            is BasketUIEvent.AddProduct -> {
                // A null quantity from the editor drops the event with no message, so nothing is
                // sent.
                val quantity = event.quantity
                if (quantity != null) {
                    handleAddProduct(
                        plu = event.plu,
                        quantity = quantity
                    )
                }
            }
            is BasketUIEvent.QuantityEdited -> {
                val quantity = event.quantity
                if (quantity != null) {
                    handleQuantityEdited(
                        plu = event.plu,
                        quantity = quantity
                    )
                }

            }
            is BasketUIEvent.DeleteProductClick -> handleDeleteProduct(plu = event.plu)
            is BasketUIEvent.EditQuantityClick -> {
                // An event for a plu that is not in the cached list is ignored.
                val product = products?.find { it.plu == event.plu } ?: return

                postRouteEvent(
                    BasketRouteEvent.OpenProductQuantityEditing(
                        name = product.itemName,
                        plu = product.plu,
                        quantity = product.quantity.toFloat(),
                        productUnit = product.unit,
                        isNewProduct = false
                    )
                )
            }
            is BasketUIEvent.PositionCardClick -> {
                // Opens detail with the cached item for this plu and the basket id set by the last
                // successful fetch.
                val product = products?.find { it.plu == event.plu }
                postRouteEvent(BasketRouteEvent.OpenProductDetail(stateManager.state.basketId!!, product!!))
            }
            is BasketUIEvent.DeleteBasketClick -> handleDeleteBasket()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(BasketRouteEvent.Back)
    }

    private fun handleAddPrintQueue() {
        // On failure the whole handler is the retry, so a retry sends every product again.
        launchWithError(onError = {
            throw it.addAction { handleAddPrintQueue() }
        }) {
            // With no loaded list it returns before the loading indicator is shown.
            val products = products ?: return@launchWithError
            try {
                postLoadingState(true)
                // Products are queued one at a time in list order. If one call throws, the earlier
                // ones stay queued and the snackbar is skipped.
                products.forEach { product ->
                    addProductToQueuePrintUseCase(
                        plu = product.plu,
                        name = product.itemName,
                        photo = product.photo
                    )
                }
                postUiMessage(
                    UiMessage.SnackBar(
                        message = stateManager.listSentToPrintQueue
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handlePositionPhotoClick(uiEvent: BasketUIEvent.PositionPhotoClick) {
        val selectedProduct = products?.find { it.plu == uiEvent.plu } ?: return

        // Nulls are dropped and duplicates collapsed, so products with photos a, b, a, null give
        // the gallery [a, b]. Selecting the second product then gives index 1. A product without a
        // photo gets -1 from indexOfFirst, which becomes 0.
        val photos = products!!.mapNotNull { it.fullSizePhoto }.distinct()
        val initialIndex = photos.indexOfFirst { it == selectedProduct.fullSizePhoto }
            .takeIf { it != -1 } ?: 0

        postRouteEvent(BasketRouteEvent.OpenGallery(photos, initialIndex))
    }

    private fun handleInit() {
        // The outer launch only starts fetchBasketProducts, which runs its own launch with GK
        // handling. Both error handlers retry through handleInit.
        launchWithError(onError = {
            throw it.addAction { handleInit() }
        }) {
            fetchBasketProducts()
        }
    }

    private fun fetchBasketProducts() {
        launchWithGKError({
            throw it.addAction { handleInit() }
        }, {
            afterAuthGkSuccess = {
                handleInit()
            }
            postRouteEvent(BasketRouteEvent.LoginGk)
        }) {
            try {
                postLoadingState(true)

                val resultSearchBaskets = searchBasketProductsUseCase.invoke()
                // With no basket header, neither the basket id nor the products change, and the
                // screen keeps its previous content.
                if (resultSearchBaskets.basketHeader != null) {
                    postUiState(stateManager.update(resultSearchBaskets.basketHeader!!.id))

                    products = resultSearchBaskets.extendedBasketItems
                    postUiState(stateManager.updateProducts(products!!))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleScanResult(scannedBarcode: UiBarcode) {
        // The scanned barcode value is compared directly with each cached plu. A match opens that
        // product's detail, and otherwise the item is looked up as a new one.
        val selectedProduct = products?.find { it.plu == scannedBarcode.value }
        if (selectedProduct != null) {
            postRouteEvent(BasketRouteEvent.OpenProductDetail(stateManager.state.basketId!!, selectedProduct))
        } else {
            loadNewItem(scannedBarcode.value)
        }
    }

    private fun loadNewItem(searchItem: String) {
        launchWithGKError({
            throw it.addAction { loadNewItem(searchItem) }
        }, {
            afterAuthGkSuccess = {
                loadNewItem(searchItem)
            }
            postRouteEvent(BasketRouteEvent.LoginGk)
        }) {
            try {
                postLoadingState(true)

                // The scanned value is passed as the search key. The itemId that comes back is the
                // plu used when the product is later added.
                val newItem = loadItemUseCase.invoke(searchItem)

                postRouteEvent(
                    BasketRouteEvent.OpenProductQuantityEditing(
                        name = newItem.itemName,
                        plu = newItem.itemId,
                        quantity = null,
                        productUnit = newItem.unitOfMeasurementCode,
                        isNewProduct = true
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleAddProduct(plu: String, quantity: Float) {
        launchWithGKError({
            throw it.addAction { handleAddProduct(plu, quantity) }
        }, {
            afterAuthGkSuccess = {
                handleAddProduct(plu, quantity)
            }
            postRouteEvent(BasketRouteEvent.LoginGk)
        }) {
            try {
                postLoadingState(true)
                val basketUpdated = addProductToBasketUseCase.invoke(stateManager.state.basketId!!, plu, quantity.toString().toDouble())
                products = basketUpdated.extendedBasketItems
                postUiState(stateManager.updateProducts(products!!))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleDeleteProduct(plu: String) {
        // Nothing is deleted until the dialog's positive button is pressed, which then runs
        // deleteProduct for this plu.
        postMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.areYouSure,
                message = stateManager.productRemovedFromBasketProducts,
                positiveButtonText = stateManager.delete,
                positiveButtonCallback = {
                    deleteProduct(plu)
                },
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
        )
    }

    private fun deleteProduct(plu: String) {
        launchWithGKError({
            throw it.addAction { deleteProduct(plu) }
        }, {
            afterAuthGkSuccess = {
                deleteProduct(plu)
            }
            postRouteEvent(BasketRouteEvent.LoginGk)
        }) {
            try {
                postLoadingState(true)
                // The use case returns the updated basket, so the cached list is replaced from the
                // server and not edited locally.
                val basketUpdated = deleteProductInBasketUseCase.invoke(stateManager.state.basketId!!, plu)
                products = basketUpdated.extendedBasketItems
                postUiState(stateManager.updateProducts(products!!))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleDeleteBasket() {
        // Same confirmation pattern as single-product deletion, but the positive button runs
        // deleteBasket.
        postMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.areYouSure,
                message = stateManager.allProductsFromBasketProductsBeDeleted,
                positiveButtonText = stateManager.deleteAll,
                positiveButtonCallback = {
                    deleteBasket()
                },
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
        )
    }

    private fun deleteBasket() {
        launchWithGKError({
            throw it.addAction { deleteBasket() }
        }, {
            afterAuthGkSuccess = {
                deleteBasket()
            }
            postRouteEvent(BasketRouteEvent.LoginGk)
        }) {
            try {
                postLoadingState(true)
                // The plus sent for deletion come from the cached list, so items added elsewhere
                // after the last fetch are not included.
                val listPlu = products?.map { it.plu }
                // With a null or empty cached list no call is made, and only the loading state is
                // toggled.
                if (listPlu.isNullOrEmpty().not()) {
                    deleteBasketUseCase.invoke(stateManager.state.basketId!!, listPlu!!)
                    // After success the list is cleared locally instead of being fetched again.
                    products = emptyList()
                    postUiState(stateManager.updateProducts(products!!))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleQuantityEdited(plu: String, quantity: Float) {
        launchWithGKError({
            throw it.addAction { handleQuantityEdited(plu, quantity) }
        }, {
            afterAuthGkSuccess = {
                handleQuantityEdited(plu, quantity)
            }
            postRouteEvent(BasketRouteEvent.LoginGk)
        }) {
            try {
                postLoadingState(true)
                // Uses the same Float-to-Double conversion through a string as handleAddProduct.
                // The returned basket replaces the cached list.
                val basketUpdated = updateProductInBasketUseCase.invoke(stateManager.state.basketId!!, plu, quantity.toString().toDouble())
                products = basketUpdated.extendedBasketItems
                postUiState(stateManager.updateProducts(products!!))
            } finally {
                postLoadingState(false)
            }
        }

    }

}
