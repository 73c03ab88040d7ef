/*
 * Runs the incoming-shipment details screen: handleUIEvent turns each UI event into a route event,
 * a dialog or a coroutine that calls the interactor. handleInit stores the incoming and shipment
 * ids and starts collecting the incoming-with-pallets stream. Each emission refreshes the cached
 * reclamation id, pallets, supplier and TTN fields, then posts a new UI state. Pallet clicks,
 * barcode scans and the add-pallet route read those cached fields, so they find no pallets until
 * the stream has emitted. Loading, scanning, completing and releasing run through
 * launchWithGKError; on a GK auth error the action is saved in afterAuthGkSuccess and run again
 * when GkAuthSuccess arrives.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails

import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain.IncomingDetailsInteractor
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain.PalletWithCountPosition
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsStateManager
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsUIEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsUIState
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsInitData
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

/**
 * Screen state is not returned from the handlers. The screen learns of changes only through
 * postUiState, postRouteEvent and the message calls.
 */
class IncomingDetailsViewModel :
    BaseScreenViewModel<IncomingDetailsUIEvent, IncomingDetailsUIState, IncomingDetailsRouteEvent, IncomingDetailsStateManager>("INCOMING_DETAILS") {

    /**
     * Holds the last action that failed with a GK auth error. Each such failure overwrites it, and
     * it is not cleared after it runs, so a second GkAuthSuccess runs the same action again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * incomingId and shipmentId stay 0 until an Init event sets them. The position list route uses
     * incomingId, while the add-pallet route uses shipmentId.
     */
    private var incomingId: Long = 0L
    private var shipmentId: Long = 0L
    private val interactor: IncomingDetailsInteractor by lazy { scope.get() }
    private var supplierName: String? = null
    /**
     * Empty until the first stream emission, then data.id converted to a string.
     */
    private var reclamationId: String = ""
    private var isTtnEntrusted: Boolean = false
    private var ttnNumber: String = ""
    /**
     * Pallets from the latest emission. While this list is empty, lookups by id or by number find
     * nothing.
     */
    private var pallets: List<PalletWithCountPosition> = emptyList()

    override fun initStateManager(): IncomingDetailsStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: IncomingDetailsUIEvent) {
        when (event) {
            is IncomingDetailsUIEvent.BackClick -> {
                postRouteEvent(IncomingDetailsRouteEvent.Back)
            }

            is IncomingDetailsUIEvent.Load -> {
                handleLoad(event.incomingId)
            }

            is IncomingDetailsUIEvent.Init -> {
                handleInit(event.incomingId, event.shipmentId)
            }

            is IncomingDetailsUIEvent.Scan -> {
                postRouteEvent(IncomingDetailsRouteEvent.OpenScan)
            }

            is IncomingDetailsUIEvent.Complete -> {
                handleComplete(event.incomingId)
            }

            is IncomingDetailsUIEvent.Release -> {
                handleReleaseAct(event.incomingId)
            }

            is IncomingDetailsUIEvent.AddPallet -> {
                // shipmentId, not incomingId, is sent as the route's incomingId. The route also
                // gets the numbers of pallets already in the reclamation; pallets numbered "A1"
                // and "A2" give ["A1", "A2"].
                postRouteEvent(
                    IncomingDetailsRouteEvent.PalletsList(
                        incomingId = shipmentId,
                        reclamationId = reclamationId,
                        numberPalletsInReclamation = pallets.map { it.number }
                    )
                )
            }

            is IncomingDetailsUIEvent.OnPalletClicked -> {
                handleOnPalletClicked(event)
            }

            is IncomingDetailsUIEvent.OnPositionListClicked -> {
                postRouteEvent(IncomingDetailsRouteEvent.OnPositionListClicked(incomingId))
            }

            // GkAuthSuccess is matched as a single object, without is.
            IncomingDetailsUIEvent.GkAuthSuccess -> {
                handleGkAuthSuccess()
            }

            is IncomingDetailsUIEvent.BarcodeScanned -> {
                handleBarcodeScanned(event)
            }
        }
    }

    private fun handleOnPalletClicked(event: IncomingDetailsUIEvent.OnPalletClicked) {
        // Looks up the pallet by id. If no cached pallet has the clicked id, for example before
        // the first emission, no route is posted.
        val pallet = pallets.find { it.id == event.palletId }
        pallet?.let {
            postRouteEvent(
                IncomingDetailsRouteEvent.OpenPallet(
                    data = PalletDetailsInitData(
                        reclamationId = reclamationId,
                        palletId = it.id,
                        palletNumber = it.number,
                        isPalletEntrusted = it.isEntrusted,
                        supplierName = this.supplierName,
                        ttnNumber = this.ttnNumber,
                        isTtnEntrusted = isTtnEntrusted
                    )
                )
            )
        }
    }

    private fun handleBarcodeScanned(event: IncomingDetailsUIEvent.BarcodeScanned) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    // Rethrows the error after addAction receives a lambda that repeats the scan
                    // with the same event.
                    handleBarcodeScanned(event)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleBarcodeScanned(event) }
                postRouteEvent(IncomingDetailsRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)

                val code = event.barcode
                // The interactor classifies the raw barcode string. Only the PALLET type is
                // checked against cached pallets; any other type shows the incorrect-barcode
                // dialog.
                val barcodeType = interactor.getBarcodeType(code.value)
                if (barcodeType == GKBarcodeType.PALLET) {
                    // Matches the scanned value against pallet numbers, not ids as the click
                    // handler does. A pallet barcode that is in no cached pallet shows the
                    // pallet-not-found dialog.
                    val pallet = pallets.find { it.number == code.value }
                    if (pallet != null) {
                        postRouteEvent(
                            IncomingDetailsRouteEvent.OpenPallet(
                                data = PalletDetailsInitData(
                                    reclamationId = reclamationId,
                                    palletId = pallet.id,
                                    palletNumber = pallet.number,
                                    isPalletEntrusted = pallet.isEntrusted,
                                    supplierName = this.supplierName,
                                    ttnNumber = this.ttnNumber,
                                    isTtnEntrusted = isTtnEntrusted
                                )
                            )
                        )
                    } else {
                        postMessage(
                            UiMessage.SimpleDialog(message = stateManager.palletNotFound)
                        )
                    }
                } else {
                    postMessage(UiMessage.SimpleDialog(message = stateManager.incorrectBarcode))
                }
            } finally {
                // Runs inside finally, so the loading state is turned off even when getBarcodeType
                // throws.
                postLoadingState(false)
            }
        }
    }

    private fun handleLoad(incomingId: Long) {
        fetch(incomingId = incomingId)
    }

    private fun handleInit(incomingId: Long, shipmentId: Long) {
        // Both ids are stored here; the subscription itself uses the incomingId argument.
        this.incomingId = incomingId
        this.shipmentId = shipmentId
        subscribeOnIncomingWithPallets(incomingId)
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no GK auth failure has been stored.
        afterAuthGkSuccess?.invoke()
    }

    private fun handleComplete(incomingId: Long) {
        // Only shows a confirmation dialog. The act is completed only from the positive button's
        // callback, with the incomingId captured here.
        postUiMessage(
            UiMessage.ActionDialog(
                title = stateManager.completeDialogTitle,
                message = stateManager.completeDialogMessage,
                negativeButtonText = stateManager.completeDialogNegativeText,
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        text = stateManager.completeDialogPositiveText,
                        callback = {
                            completeDisagreementAct(incomingId)
                        }
                    )
                )
            )
        )
    }

    /**
     * Only triggers interactor.load and does not use its return value. Screen state is posted only
     * by the subscription collector.
     */
    private fun fetch(incomingId: Long) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    // The retry goes back through handleLoad, which calls fetch again with the
                    // same id.
                    handleLoad(incomingId)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleLoad(incomingId) }
                postRouteEvent(IncomingDetailsRouteEvent.GkAuthScreen)
            },
            block = {
                try {
                    postLoadingState(true)
                    interactor.load(incomingId)
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun completeDisagreementAct(incomingId: Long) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    completeDisagreementAct(incomingId)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { completeDisagreementAct(incomingId) }
                postRouteEvent(IncomingDetailsRouteEvent.GkAuthScreen)
            },
            block = {
                try {
                    postLoadingState(true)

                    // The result route is posted only if completeDisagreementAct returns without
                    // throwing. If it throws, the finally block still clears loading and onError
                    // receives the error.
                    interactor.completeDisagreementAct(incomingId)
                    postRouteEvent(
                        IncomingDetailsRouteEvent.CompleteResult(
                            stateManager.completeResultMessage,
                            stateManager.completeResultLabel
                        )
                    )
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    /**
     * Works like completeDisagreementAct but has no confirmation dialog. It calls
     * releaseDisagreementAct and posts the same CompleteResult texts.
     */
    private fun handleReleaseAct(incomingId: Long) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    handleReleaseAct(incomingId)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleReleaseAct(incomingId) }
                postRouteEvent(IncomingDetailsRouteEvent.GkAuthScreen)
            },
            block = {
                try {
                    postLoadingState(true)

                    interactor.releaseDisagreementAct(incomingId)
                    postRouteEvent(
                        IncomingDetailsRouteEvent.CompleteResult(
                            stateManager.completeResultMessage,
                            stateManager.completeResultLabel
                        )
                    )
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun subscribeOnIncomingWithPallets(incomingId: Long) {
        // Uses plain launch, not launchWithGKError, so errors from this stream get no retry action
        // and no GK auth replay.
        launch {
            interactor.subscribeOnIncomingWithPallets(incomingId).collect { data ->
                reclamationId = data.id.toString()
                pallets = data.pallets
                supplierName = data.supplier
                ttnNumber = data.ttnNumber
                isTtnEntrusted = data.isEntrusted
                postUiState(stateManager.update(data))
            }
        }
    }
}
