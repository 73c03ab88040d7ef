/*
 * The view model drives a product details screen within a pallet. Init loads a product by PLU. A
 * scan loads the scanned product in its place and first marks the previous product as scanned.
 * Completion marks the current product as scanned and then finishes. The fields palletNumber,
 * product and rollCageId are shared state: loads write them, and the scan and complete handlers
 * read them. Each network call shows a loading indicator, and on failure it rethrows the error
 * with a retry action that reruns the same handler.
 */
package ru.x5.mrm.rollcages.palletSort.product

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductDetails
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductStatus
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsRouteEvent
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsUIEvent
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsUIState
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

internal class ProductDetailsViewModel : BaseScreenViewModel<ProductDetailsUIEvent, ProductDetailsUIState, ProductDetailsRouteEvent, ProductDetailsStateManager>("PRODUCT_DETAILS") {
    
    /**
     * The state manager comes from the scope and supplies both the UI state built from a product
     * and the texts used in dialogs and snackbars.
     */
    override fun initStateManager(): ProductDetailsStateManager = scope.get()
    
    private val interactor: ProductInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    
    /**
     * Set only by Init; every later request is made for this pallet.
     */
    private var palletNumber: String = ""
    private var product: ProductDetails? = null
    private var rollCageId: String? = null
    
    override fun handleUIEvent(event: ProductDetailsUIEvent) = when (event) {
        is ProductDetailsUIEvent.Init -> onInit(event)
        
        is ProductDetailsUIEvent.BackClick -> postRouteEvent(ProductDetailsRouteEvent.Back)
        
        is ProductDetailsUIEvent.CompleteClick -> onCompleteClick(event)
        
        is ProductDetailsUIEvent.ScanClick -> postRouteEvent(ProductDetailsRouteEvent.Scan)
        is ProductDetailsUIEvent.ScanResult -> onScanResult(event)
    }
    
    private fun onInit(event: ProductDetailsUIEvent.Init) {
        palletNumber = event.palletNumber
        fetchProduct(event.plu)
    }
    
    private fun onScanResult(event: ProductDetailsUIEvent.ScanResult) {
        // roll cage of the product shown when the scan arrived
        val scanRollCageId = rollCageId
        // On failure the retry action repeats the whole scan, including the lookup and the status
        // update of the previous product.
        launchWithError(onError = { throw it.addAction { onScanResult(event) } }) {
            val scannedProduct = try {
                postLoadingState(true)
                // The scan looks the product up by the barcode value within the same pallet, not
                // by PLU.
                interactor.fetchProduct(palletNumber, event.barcode.value)
            } catch (error: Throwable) {
                // Loading is cleared here because the success path only clears it after the try
                // block; returning from the dialog leaves the current product unchanged.
                postLoadingState(false)
                // 404 means the scanned product is not part of this supply
                if (error is MrmHttpException && error.responseCode == 404) {
                    return@launchWithError postUiMessage(
                        UiMessage.SimpleDialog(
                            stateManager.productNotInSupply,
                            stateManager.needToPutProductInRc,
                            buttonText = stateManager.confirm,
                        )
                    )
                } else throw error
            }

            postLoadingState(false)
            // When the lookup finds nothing, the dialog's action reopens the scanner so the user
            // can try again.
            if (scannedProduct == null) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundGk,
                        action = { postRouteEvent(ProductDetailsRouteEvent.Scan) }
                    )
                )
                return@launchWithError
            }

            else if (scannedProduct.unit == ProductUnit.ST && event.barcode is UiManuallyEnteredBarcode) {
                // Products with unit ST are rejected when their barcode was typed in manually; the
                // current product is kept.
                postUiMessage(
                    UiMessage.SimpleDialog(message = stateManager.stProductManualEnterOnly)
                )
                return@launchWithError
            }
            
            val productToBeUpdated = product
            // Scanning the next product implicitly completes the previous one, but only if it is
            // still TO_SCAN and has a roll cage. If this update throws, the scanned product is
            // never shown.
            if (scanRollCageId != null && productToBeUpdated != null && productToBeUpdated.status == ProductStatus.TO_SCAN) {
                updateProductStatus(palletNumber, scanRollCageId, productToBeUpdated)
            }
            
            product = scannedProduct
            rollCageId = scannedProduct.rollCageId
            postUiState(stateManager.update(scannedProduct))
        }
    }
    
    private fun onCompleteClick(event: ProductDetailsUIEvent.CompleteClick) {
        val rollCageId = rollCageId
        val product = product
        // When there is nothing pending to mark, the handler just navigates back without a
        // request.
        if (rollCageId == null || product == null || product.status != ProductStatus.TO_SCAN) return postRouteEvent(ProductDetailsRouteEvent.Back)
        launchWithError(onError = { throw it.addAction { onCompleteClick(event) } }) {
            try {
                postLoadingState(true)
                // Finish is posted only after this update succeeds; the finally block still clears
                // loading on failure.
                interactor.updateStatus(palletNumber, rollCageId, product.plu, ProductStatus.SCANNED)
            } finally {
                postLoadingState(false)
            }
            postRouteEvent(ProductDetailsRouteEvent.Finish(product))
        }
    }
    
    private fun fetchProduct(plu: String) {
        launchWithError(onError = { throw it.addAction { fetchProduct(plu) } }) {
            try {
                postLoadingState(true)
                // A null result clears product but leaves rollCageId and the UI state as they
                // were, so completion then just goes back.
                product = interactor.fetchProductDetails(palletNumber, plu)
                product?.let {
                    rollCageId = it.rollCageId
                    postUiState(stateManager.update(it))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }
    
    private suspend fun updateProductStatus(palletNumber: String, rollCageId: String, product: ProductDetails) {
        interactor.updateStatus(palletNumber, rollCageId, product.plu, ProductStatus.SCANNED)
        // The text is the product name, a space, then the lowercased string; for a name "Milk" it
        // starts with "Milk ".
        postUiMessage(UiMessage.SnackBar(product.name + " " + stateManager.addedToRollCage.lowercase()))
    }
}
