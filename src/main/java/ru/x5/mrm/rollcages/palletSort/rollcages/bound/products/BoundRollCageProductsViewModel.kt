/*
 * Drives a screen that lists the products bound to one roll cage during a pallet sort, turning UI
 * events into route events, dialogs, snackbars and state updates. Init starts collecting the
 * interactor's products flow, which keeps the products cache and the UI state in step, and
 * separately starts a fetch for the same roll cage. A scan result is first matched against the
 * cached products, then looked up on the server by pallet number. An HTTP 404, a null result and a
 * hand-typed barcode for an ST-unit product each end in a dialog instead of navigation. Failures
 * in scan handling and fetching are rethrown with a retry action that repeats the same call, and
 * because Init sets the pallet number, scans must come after it.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products

import java.net.HttpURLConnection

import kotlinx.coroutines.launch

import org.koin.core.component.get
import org.koin.core.component.inject

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.palletSort.domain.product.model.RollCageProduct
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsRouteEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsUIEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsUIState
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

internal class BoundRollCageProductsViewModel :
    BaseScreenViewModel<
        BoundRollCageProductsUIEvent,
        BoundRollCageProductsUIState,
        BoundRollCageProductsRouteEvent,
        BoundRollCageProductsStateManager
        >("BOUND_ROLL_CAGE_PRODUCTS") {

    private val interactor: ProductInteractor by inject()
    // Empty until Init; the server lookup in scan handling sends this value.
    private var palletNumber = ""

    // Holds the list from the latest flow emission and is used to answer scans without a network
    // call; while it is empty, every scan goes to the server.
    var products = emptyList<RollCageProduct>()

    override fun handleUIEvent(event: BoundRollCageProductsUIEvent) {
        when (event) {
            is BoundRollCageProductsUIEvent.Init -> onInit(event)
            is BoundRollCageProductsUIEvent.BackClick -> postRouteEvent(BoundRollCageProductsRouteEvent.Back)
            is BoundRollCageProductsUIEvent.ProductClick -> {
                postRouteEvent(BoundRollCageProductsRouteEvent.Product(event.plu))
            }

            is BoundRollCageProductsUIEvent.ScanClick -> postRouteEvent(BoundRollCageProductsRouteEvent.Scan)
            is BoundRollCageProductsUIEvent.ScanResult -> onScanResult(event)
            is BoundRollCageProductsUIEvent.ProductAddToRollCage -> onProductSort(event)
        }
    }

    private fun onInit(event: BoundRollCageProductsUIEvent.Init) {
        palletNumber = event.palletNumber
        // Each emission replaces both the cache and the posted UI state, for as long as the
        // launching scope keeps the collection alive.
        launch {
            interactor.getProductsFlow(event.rollCageId).collect {
                products = it.products
                postUiState(stateManager.update(it))
            }
        }

        // Runs in its own coroutine, so a fetch failure and its retry do not end the flow
        // collection above.
        fetchProducts(event)
    }

    private fun onScanResult(event: BoundRollCageProductsUIEvent.ScanResult) {
        launchWithError({
            // The retry action reruns the whole scan handling with the same event, so the cache
            // check is repeated before any new request.
            throw it.addAction { onScanResult(event) }
        }) {
            // The PLU is compared with the raw barcode value, so only a value equal to a PLU skips
            // the server lookup.
            val productInRc = products.find { product -> product.plu == event.barcode.value }
            if (productInRc != null) {
                postRouteEvent(BoundRollCageProductsRouteEvent.Product(productInRc.plu))
                return@launchWithError
            }
            val scannedProduct = try {
                // The inner finally clears the loading state even when the fetch throws, before
                // the outer catch decides how to handle the error.
                try {
                    postLoadingState(true)
                    interactor.fetchProduct(palletNumber, event.barcode.value)
                } finally {
                    postLoadingState(false)
                }
            } catch (error: Throwable) {
                // Only an MrmHttpException with code 404 becomes a dialog; every other error,
                // whether it is an HTTP error or not, is rethrown to the retrying handler.
                when ((error as? MrmHttpException)?.responseCode) {
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = stateManager.productNotInSupply,
                                message = stateManager.needToPutProductInRc,
                                buttonText = stateManager.confirm
                            )
                        )
                        return@launchWithError
                    }

                    else -> throw error
                }
            }

            // A null product means the lookup found nothing, and the dialog's action reopens the
            // scanner.
            if (scannedProduct == null) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundGk,
                        action = { postRouteEvent(BoundRollCageProductsRouteEvent.Scan) },
                    )
                )
                return@launchWithError
            }

            // ST-unit products are refused only when their barcode was typed by hand; a scanned
            // barcode for the same product goes on to navigation.
            if (scannedProduct.unit == ProductUnit.ST && event.barcode is UiManuallyEnteredBarcode) {
                postUiMessage(UiMessage.SimpleDialog(message = stateManager.stProductManualEnterOnly))
                return@launchWithError
            }

            postRouteEvent(BoundRollCageProductsRouteEvent.Product(scannedProduct.plu))
        }
    }

    private fun onProductSort(event: BoundRollCageProductsUIEvent.ProductAddToRollCage) {
        // The snackbar text is the product name, passed through getOrDummy, followed by the
        // lowercased "added" text.
        postUiMessage(
            UiMessage.SnackBar(
                message = "${event.productName.getOrDummy()} ${stateManager.addedToRollCage.lowercase()}"
            )
        )
    }

    private fun fetchProducts(
        event: BoundRollCageProductsUIEvent.Init
    ) {
        launchWithError({
            throw it.addAction { fetchProducts(event) }
        }) {
            try {
                postLoadingState(true)
                val productResult = interactor.fetchProducts(
                    palletNumber = event.palletNumber,
                    rollCageId = event.rollCageId,
                    rollCageNumber = event.rollCageNumber
                )
                // Both confirming and dismissing this dialog route back, so the user cannot stay
                // on a roll cage that has no products.
                if (!productResult.hasProducts) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.noProductsForRollCageContactSupport,
                            buttonText = stateManager.ok,
                            action = {
                                postRouteEvent(BoundRollCageProductsRouteEvent.Back)
                            },
                            dismissListener = {
                                postRouteEvent(BoundRollCageProductsRouteEvent.Back)
                            },
                        )
                    )
                }
            } finally {
                // Clears the loading state after both success and failure.
                postLoadingState(false)
            }
        }
    }

    // The state manager is resolved from Koin.
    override fun initStateManager(): BoundRollCageProductsStateManager = get()
}
