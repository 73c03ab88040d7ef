/*
 * Drives a basket product detail screen. It takes UI events, keeps the basket id and item from
 * Init, and runs the delete, print-queue and quantity-update use cases, posting loading states,
 * messages and route events. Most actions are wrapped in launchWithGKError. Its first handler
 * rethrows the error with the same action attached through addAction. Its second handler stores
 * that action in afterAuthGkSuccess and routes to LoginGk, so a later GkAuthSuccess event replays
 * it. Init must run first, because the other actions dereference the stored fields with !!.
 */
package ru.x5.mrm.basketProducts.ui.productDetail

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.mrm.basketProducts.domain.useCase.AddProductToQueuePrintUseCase
import ru.x5.mrm.basketProducts.domain.useCase.DeleteProductInBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.UpdateProductInBasketUseCase
import ru.x5.mrm.basketProducts.ui.productDetail.mapper.ProductDetailMapper
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailRouteEvent
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailUIEvent
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

/**
 * Use cases and the state manager are resolved from the base class's scope rather than passed
 * through the constructor.
 */
class ProductDetailViewModel : BaseScreenViewModel<ProductDetailUIEvent, ProductDetailUIState, ProductDetailRouteEvent, ProductDetailStateManager>("PRODUCT_DETAIL") {

    private val deleteProductInBasketUseCase: DeleteProductInBasketUseCase by scope.inject()
    private val addProductToQueuePrintUseCase: AddProductToQueuePrintUseCase by scope.inject()
    private val updateProductInBasketUseCase: UpdateProductInBasketUseCase by scope.inject()

    // Action to repeat once GK authorization succeeds
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Set only by handleInit; delete, print and both update paths throw NullPointerException if it
     * is still null.
     */
    private var extendedBasketItem: ExtendedBasketItem? = null

    /**
     * Set only by handleInit, alongside extendedBasketItem.
     */
    private var userBasketId: Long? = null

    override fun initStateManager(): ProductDetailStateManager = scope.get()

    /**
     * Edit and Save both replace the quantity with the entered value, while Sum adds the entered
     * value to the current quantity.
     */
    override fun handleUIEvent(event: ProductDetailUIEvent) {
        when (event) {
            is ProductDetailUIEvent.Init -> handleInit(event.basketId, event.extendedBasketItem)
            is ProductDetailUIEvent.Back -> postRouteEvent(ProductDetailRouteEvent.Back)
            is ProductDetailUIEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
            is ProductDetailUIEvent.PhotoClick -> postRouteEvent(ProductDetailRouteEvent.PhotoClick)
            is ProductDetailUIEvent.DeleteProductClick -> handleDeleteProduct()
            is ProductDetailUIEvent.AddPrintQueueClick -> handleAddPrintQueue()
            is ProductDetailUIEvent.Edit -> handleSave(event.value)
            is ProductDetailUIEvent.Save -> handleSave(event.value)
            is ProductDetailUIEvent.Sum -> handleSum(event.value)
        }
    }

    private fun handleInit(basketId: Long, basketItem: ExtendedBasketItem) {
        launchWithGKError(
            { throw it.addAction { handleInit(basketId, basketItem) } },
            {
                // Only one pending action is held, so a later GK failure in another handler
                // overwrites this retry.
                afterAuthGkSuccess = { handleInit(basketId, basketItem) }
                postRouteEvent(ProductDetailRouteEvent.LoginGk)
            }
        ) {
            userBasketId = basketId
            extendedBasketItem = basketItem
            // The screen state is rebuilt from the stored item each time Init runs.
            val detailProduct = ProductDetailMapper(extendedBasketItem!!)
            postUiState(stateManager.updateProduct(detailProduct))
        }
    }

    private fun handleDeleteProduct() {
        // Deletion happens only through the dialog's positive callback; cancelling posts nothing
        // further.
        postMessage(
            (UiMessage.ConfirmationDialog(
                title = stateManager.areYouSure,
                message = stateManager.productRemovedFromBasketProducts,
                positiveButtonText = stateManager.delete,
                positiveButtonCallback = ::deleteProduct,
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            ))
        )
    }

    private fun deleteProduct() {
        launchWithGKError(
            { throw it.addAction { deleteProduct() } },
            {
                afterAuthGkSuccess = { deleteProduct() }
                postRouteEvent(ProductDetailRouteEvent.LoginGk)
            }
        ) {
            // The finally block clears the loading indicator even when the use case throws, before
            // the error reaches the handlers.
            try {
                postLoadingState(true)
                deleteProductInBasketUseCase(userBasketId!!, extendedBasketItem!!.plu)

                // Back is posted only after the delete call returns without throwing.
                postRouteEvent(ProductDetailRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleAddPrintQueue() {
        // Uses launchWithError, so a failure here never redirects to GK login and never sets
        // afterAuthGkSuccess.
        launchWithError({ throw it.addAction { handleAddPrintQueue() } }) {
            try {
                postLoadingState(true)
                // If the state holds no detail product, nothing is queued and no snackbar is
                // shown, though loading is still reset.
                stateManager.state.detailProduct?.let { product ->
                    addProductToQueuePrintUseCase(
                        extendedBasketItem!!.plu,
                        product.name,
                        extendedBasketItem!!.photo
                    )

                    postUiMessage(UiMessage.SnackBar(stateManager.priceTagAddedToPrintQueue))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSave(counted: Float) {
        launchWithGKError(
            { throw it.addAction { handleSave(counted) } },
            {
                afterAuthGkSuccess = { handleSave(counted) }
                postRouteEvent(ProductDetailRouteEvent.LoginGk)
            }
        ) {
            try {
                postLoadingState(true)
                updateProductInBasketUseCase(userBasketId!!, extendedBasketItem!!.plu, counted.toString().toDouble())

                postRouteEvent(ProductDetailRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSum(counted: Float) {
        launchWithGKError(
            { throw it.addAction { handleSum(counted) } },
            {
                afterAuthGkSuccess = { handleSum(counted) }
                postRouteEvent(ProductDetailRouteEvent.LoginGk)
            }
        ) {
            try {
                postLoadingState(true)
                val added = counted.toString().toDouble()
                // The value is added to the quantity currently shown, or to 0.0 when no product is
                // loaded. For example, a quantity of 2.5 plus 1.5f gives 4.0.
                val sum = (uiState.value.detailProduct?.quantity ?: 0.0) + added
                try {
                    postLoadingState(true)
                    updateProductInBasketUseCase(userBasketId!!, extendedBasketItem!!.plu, sum)

                    // The screen closes only after the update succeeds; on failure it stays open
                    // for the retry path.
                    postRouteEvent(ProductDetailRouteEvent.Back)
                } finally {
                    postLoadingState(false)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }
}
