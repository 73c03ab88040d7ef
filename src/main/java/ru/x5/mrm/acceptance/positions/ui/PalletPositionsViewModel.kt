/*
 * Drives the pallet positions screen by turning UI events into route events, loading flags and UI
 * state updates. Init stores the arrival and pallet ids, starts collecting the pallet's positions
 * flow, then requests a fetch; the flow, not the fetch, feeds the cached position list and the
 * rendered state. A scanned barcode is looked up remotely, and a position whose plu matches the
 * product is highlighted. Failures are rethrown with a retry action, and a GK auth failure while
 * fetching routes to AuthGk, whose success event fetches again.
 */
package ru.x5.mrm.acceptance.positions.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.positions.domain.PalletPositionInteractor
import ru.x5.mrm.acceptance.positions.domain.model.PalletPosition
import ru.x5.mrm.acceptance.positions.ui.model.PalletPositionsUIEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.palletAcceptance.feature.positions.ui.model.PalletPositionsRouteEvent
import ru.x5.palletAcceptance.feature.positions.ui.model.PalletPositionsUIState

class PalletPositionsViewModel : BaseScreenViewModel<
        PalletPositionsUIEvent,
        PalletPositionsUIState,
        PalletPositionsRouteEvent,
        PalletPositionsStateManager,
        >(screenName = "PALLET_POSITIONS") {

    private val interactor: PalletPositionInteractor by scope.inject()

    private var arrivalId: Long = 0
    private var palletId: Long = 0

    /**
     * Last list emitted by the flow and read by the scan and image-click handlers; until the first
     * emission it is empty, so both do nothing.
     */
    private var positions: List<PalletPosition> = emptyList()

    override fun initStateManager() = scope.get<PalletPositionsStateManager>()

    override fun handleUIEvent(event: PalletPositionsUIEvent) = when (event) {
        is PalletPositionsUIEvent.AuthGkSuccess -> fetchPositions()
        is PalletPositionsUIEvent.BackClick -> postRouteEvent(PalletPositionsRouteEvent.Back)
        is PalletPositionsUIEvent.Init -> onInit(event)
        is PalletPositionsUIEvent.ProductImageClick -> onProductImageClick(event)
        is PalletPositionsUIEvent.ScanClick -> postRouteEvent(PalletPositionsRouteEvent.Scan)
        is PalletPositionsUIEvent.ScanResult -> onScanResult(event)
        is PalletPositionsUIEvent.HighlightEnd -> postUiState(stateManager.updatePositionHighlight(null))
    }

    private fun onInit(event: PalletPositionsUIEvent.Init) {
        // Ids are assigned before the subscription and the fetch because both read them.
        arrivalId = event.arrivalId
        palletId = event.palletId
        subscribeOnPositions()
        fetchPositions()
    }

    private fun onScanResult(event: PalletPositionsUIEvent.ScanResult) {
        launchWithError(
            // rethrows the error with a retry action attached
            onError = { throw it.addAction { onScanResult(event) } },
        ) {
            postLoadingState(true)
            val product = try {
                interactor.fetchProductFromGk(event.barcode.value)
            } finally {
                postLoadingState(false)
            }
            // A null product means GK does not know the barcode; dismissing the dialog reopens the
            // scanner.
            if (product == null) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundGk,
                        dismissListener = { postRouteEvent(PalletPositionsRouteEvent.Scan) },
                    )
                )
            } else {
                // If no position on this pallet has the product's plu, nothing is highlighted and
                // no message is shown.
                val productPosition = positions.find { it.plu == product.plu }
                productPosition?.let {
                    postUiState(stateManager.updatePositionHighlight(it.id))
                }
            }
        }
    }

    private fun onProductImageClick(event: PalletPositionsUIEvent.ProductImageClick) {
        // Example: positions A (image a), B (no image), C (image c). Clicking C gives images [a,
        // c] and index 1, while clicking B gives a null image, index -1 and no gallery.
        val images = positions.mapNotNull { it.imageFullSize }
        val productImage = positions.find { it.id == event.productId }?.imageFullSize
        val imageIndex = images.indexOf(productImage)
        if (imageIndex != -1) {
            postRouteEvent(PalletPositionsRouteEvent.Gallery(images, imageIndex))
        }
    }

    private fun fetchPositions() {
        launchWithGKError(
            // rethrows the error with a retry action attached
            onError = { throw it.addAction { fetchPositions() } },
            onGKAuthError = { postRouteEvent(PalletPositionsRouteEvent.AuthGk) },
        ) {
            postLoadingState(true)
            try {
                // The returned value is ignored; updated positions reach the screen through the
                // flow collected in subscribeOnPositions.
                interactor.fetchPositions(arrivalId, palletId)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun subscribeOnPositions() {
        launch {
            interactor.getPalletWithPositionsFlow(palletId).collect {
                positions = it.positions
                postUiState(stateManager.update(it))
            }
        }
    }
}
