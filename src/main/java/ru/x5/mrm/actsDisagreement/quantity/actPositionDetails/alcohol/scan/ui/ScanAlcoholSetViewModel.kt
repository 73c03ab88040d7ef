/*
 * Collects scanned 2D stamp codes into sets of a fixed size and sends each full set in one
 * request. handleUIEvent sends each screen event to a handler: Init stores the act, pallet, box
 * and product data, and each DATA_MATRIX or PDF417 code is validated one at a time and added to
 * stampSetList. When the list reaches counterSet, addStampListUseCase sends it, and the reply sets
 * the box fields that Complete reports. A GK auth failure saves a retry of the barcode, which runs
 * once GkAuthSuccess arrives. Leaving with a partly filled set asks the user to confirm first.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetDetails
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class ScanAlcoholSetViewModel :
    BaseScreenViewModel<
            ScanAlcoholSetUIEvent,
            ScanAlcoholSetUIState,
            ScanAlcoholSetRouteEvent,
            ScanAlcoholSetStateManager>("ACT_ALCOHOL_SCAN_SET") {

    /**
     * Set only by handleInit, so a barcode handled before Init fails when its validation block
     * reads this.
     */
    private lateinit var scanAlcoholSetDetails: ScanAlcoholSetDetails
    /**
     * Holds the barcode being handled or the last one accepted. It is cleared after a full set is
     * sent, on GK auth failure, on a retry and for codes that are not 2D.
     */
    private var scannedBarcode: UiBarcode? = null
    private var boxNumber: String? = null
    private val addStampListUseCase: AddStampListUseCase by scope.inject()
    private val validateStampUseCase: ValidateStampUseCase by scope.inject()
    private var reclamationId = ""
    /**
     * Stays -1 until Init supplies the real pallet.
     */
    private var palletId = -1L
    private var boxId: Int? = null
    private var positionId: String? = null
    private var isBoxVirtual: Boolean = true
    private var boxCheckStatus: CheckStatus = CheckStatus.NOT_CHECKED
    /**
     * Distinct stamp values of the set being built. It is cleared only after the whole set is
     * accepted.
     */
    private var stampSetList = mutableListOf<String>()
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Becomes true once any stamp passes validation, and is reported through the Complete route
     * event.
     */
    private var isDataChange = false

    override fun initStateManager(): ScanAlcoholSetStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ScanAlcoholSetUIEvent) {
        when (event) {
            is ScanAlcoholSetUIEvent.Init -> handleInit(event.data)
            is ScanAlcoholSetUIEvent.NewBarcode -> handleNewBarcode(event.barcode)
            ScanAlcoholSetUIEvent.Complete -> handleComplete()
            ScanAlcoholSetUIEvent.Notified -> postUiState(stateManager.notify(false))
            ScanAlcoholSetUIEvent.SettingsClick -> postRouteEvent(ScanAlcoholSetRouteEvent.Settings)
            // Back goes through the same path as Complete, so leaving with a partial set also asks
            // for confirmation.
            ScanAlcoholSetUIEvent.BackClick -> handleComplete()
            ScanAlcoholSetUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleInit(data: ScanAlcoholSetData) {
        reclamationId = data.reclamationId
        positionId = data.positionId
        palletId = data.palletId
        boxId = data.boxId
        scanAlcoholSetDetails = ScanAlcoholSetDetails(
            data.productPlu,
            data.productName,
            data.scannedSetCounter,
            data.sizeOfAlcoholSet,
            data.scannedStampCounter,
        )
        postUiState(stateManager.update(scanAlcoholSetDetails))
    }

    private fun handleNewBarcode(barcode: UiBarcode) {
        if (scannedBarcode != null && scannedBarcode == barcode) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.attention,
                    message = stateManager.alreadyBeenScanned,
                )
            )
        } else {
            // Only detected barcodes in DATA_MATRIX or PDF417 format count; any other format or
            // barcode type goes to the error dialog.
            val isCis = (barcode as? UiDetectedBarcode)?.let {
                it.format == UiBarcodeFormat.DATA_MATRIX || it.format == UiBarcodeFormat.PDF417
            } == true
            if (isCis) {
                scannedBarcode = barcode
                // On a general error, the thrown failure carries an action that clears
                // scannedBarcode and handles the same barcode again.
                launchWithGKError(
                    onError = {
                        throw it.addAction {
                            scannedBarcode = null
                            handleNewBarcode(barcode)
                        }
                    }, onGKAuthError = {
                        afterAuthGkSuccess = {
                            handleNewBarcode(barcode)
                        }
                        postRouteEvent(ScanAlcoholSetRouteEvent.GkAuth)
                        scannedBarcode = null
                    }) {
                    // If validation throws, the stamp is neither added nor counted.
                    validateStampUseCase(
                        reclamationId,
                        palletId,
                        (barcode as UiDetectedBarcode).value,
                        boxId,
                        scanAlcoholSetDetails.productPlu
                    )
                    // Duplicates are skipped, so the list size counts distinct stamps toward
                    // counterSet.
                    if ((barcode as UiDetectedBarcode).value !in stampSetList) stampSetList.add((barcode as UiDetectedBarcode).value)
                    scanAlcoholSetDetails = scanAlcoholSetDetails.copy(
                        currentCounterSet = stampSetList.size
                    )
                    postUiState(stateManager.update(scanAlcoholSetDetails))
                    isDataChange = true

                    // A full set of stamps is sent in one request
                    if (stampSetList.size == scanAlcoholSetDetails.counterSet) {
                        // A failure here removes the last stamp and rethrows, so the error reaches
                        // the same handlers as a failed validation.
                        val stamp = try {
                            addStampListUseCase(
                                actId = reclamationId,
                                palletId = palletId,
                                numbers = stampSetList,
                                boxId = boxId,
                                plu = scanAlcoholSetDetails.productPlu
                            )
                        } catch (e: Throwable) {
                            // A rejected set drops its last stamp, so scanning a stamp again completes the set.
                            stampSetList.removeAt(stampSetList.lastIndex)
                            scanAlcoholSetDetails = scanAlcoholSetDetails.copy(currentCounterSet = stampSetList.size)
                            postUiState(stateManager.update(scanAlcoholSetDetails))
                            throw e
                        }
                        stampSetList.clear()
                        scanAlcoholSetDetails = scanAlcoholSetDetails.copy(
                            scannedSetCounter = (stamp.scannedStamps ?: 0) / scanAlcoholSetDetails.counterSet,
                            currentCounterSet = stampSetList.size,
                        )
                        // Clearing lets the next set start with any stamp, even the last one
                        // scanned.
                        scannedBarcode = null
                        // Box details from the last accepted set are kept for the Complete route
                        // event.
                        boxNumber = stamp.boxNumber
                        isBoxVirtual = stamp.boxIsVirtual
                        boxCheckStatus = stamp.checkStatus
                        postUiState(stateManager.update(scanAlcoholSetDetails))
                    }
                }
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.error,
                        message = stateManager.forThisProductOnlyCisScanningAllowed,
                    )
                )
                scannedBarcode = null
            }
        }
    }

    private fun handleComplete() {
        val event: () -> Unit = {
            postRouteEvent(
                ScanAlcoholSetRouteEvent.Complete(
                    isChangeData = isDataChange,
                    boxNumber = boxNumber,
                    isBoxVirtual = isBoxVirtual,
                    checkStatus = boxCheckStatus,
                )
            )
        }
        // Unsent stamps in a partial set trigger a confirmation dialog. Confirming leaves without
        // sending them.
        if (stampSetList.isNotEmpty()) {
            handleAttention(event)
        } else {
            event()
        }
    }

    private fun handleAttention(positiveButtonCallback: () -> Unit) {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.attention,
                message = stateManager.completeConfirmationMessage,
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = positiveButtonCallback,
                negativeButtonText = stateManager.cancel,
            )
        )
    }

    private fun handleGkAuthSuccess() {
        // Does nothing unless a GK auth failure saved a retry. The saved retry is not cleared, so
        // a later success would run it again.
        afterAuthGkSuccess?.invoke()
    }
}
