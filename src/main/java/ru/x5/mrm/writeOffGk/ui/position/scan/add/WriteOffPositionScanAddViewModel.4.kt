/*
 * Handles barcode scans for a write-off position. Each new barcode is looked up in GK for the
 * current document, and the result either changes the quantity of the current position or switches
 * to another found product. scannedBarcode drops repeated scans and is cleared on failure, so the
 * same code can be scanned again. GK authentication errors open the auth screen and keep a rerun
 * of the scan in afterAuthGkSuccess.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class WriteOffPositionScanAddViewModel(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent, WriteOffPositionScanAddStateManager>(),
    AnalyticsDelegate {

    /**
     * Set only when GK needs authentication, to a rerun of the scan that failed.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Must be assigned before any scan is handled; reading it while unset throws.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * Last barcode accepted for processing; null lets any next scan through.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * For example, if the search returns PLUs A and B and the current position has B, the quantity
     * of B is changed; if neither matches, A becomes the new position.
     */
    private fun handleNewBarcode(event: WriteOffPositionScanAddUIEvent.NewBarcode) {
        postUiMessage(null)
        val scannedBarcode = this.scannedBarcode
        // Ignore a repeated scan of the same barcode
        if (scannedBarcode != null && scannedBarcode == event.barcode) return
        // Stored before the request, so a second scan of the same code during loading is ignored.
        this.scannedBarcode = event.barcode
        // Both error paths clear scannedBarcode so a retry with the same barcode is not ignored as
        // a duplicate.
        launchWithGKError(
            processGKAuthError = { e ->
                this.scannedBarcode = null
                processError(e) { handleNewBarcode(event) }
            },
            onGKAuthError = {
                this.scannedBarcode = null
                afterAuthGkSuccess = { handleNewBarcode(event) }
                postRouteEvent(WriteOffPositionScanAddRouteEvent.GkAuthScreen)
            },
        ) {
            try {
                postLoadingState(loading = true)
                val products =
                    interactor.writeOffItemSearch(currentPosition.documentId!!, event.barcode.value)
                if (products.isNotEmpty()) {
                    val positionChanged = products.firstOrNull { it.plu == currentPosition.product.plu }
                    if (positionChanged != null) {
                        processQuantityChange(positionChanged)
                    } else {
                        processPositionChange(products.first(), event.barcode)
                    }
                } else showErrorMessage(stateManager.notFoundInGk)
            } finally {
                // Runs even when the search throws, so loading never stays on.
                postLoadingState(loading = false)
            }
        }
    }

    /**
     * Products with a write-off ban message stop here, before photos are loaded.
     */
    private suspend fun processPositionChange(product: WriteOffProduct, barcode: UiBarcode) {
        val message = product.writeOffNotAllowedMessage
        if (message != null) {
            showErrorMessage(message)
            return
        }
        val productPhotos = interactor.loadProductPhoto(product.plu)
        // An externally marked product found by a non-DataMatrix barcode needs its DataMatrix scanned
        if ((barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX).not()
            && product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL
        ) {
            // The move happens only from the dialog callback and is flagged as added without CIS.
            showScanDataMatrixDialog {
                withMessageIfProductInLocalInventory(product) {
                    moveToChangedPosition(product, barcode, productPhotos, addWithoutCis = true)
                }
            }
        } else {
            withMessageIfProductInLocalInventory(product) {
                moveToChangedPosition(product, barcode, productPhotos, addWithoutCis = false)
            }
        }
    }

}
