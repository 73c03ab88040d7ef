/*
 * Runs the screen that removes scanned codes from one write-off document position, working in both
 * directions: it rebuilds a typed position from the incoming scan data and turns the edited
 * position back into scan data. handleInit must run first, because it fills the lateinit
 * originalPosition and currentPosition that the other handlers read. Each scanned barcode is
 * checked against the position type and sent to WriteOffGkInteractor, and the position it returns
 * replaces currentPosition. Leaving the screen returns a Result only when currentPosition differs
 * from originalPosition. Errors either become dialogs or are rethrown with a retry action, and GK
 * auth errors route to an auth screen and store a retry that runs after a later GkAuthSuccess.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete

import org.koin.core.component.get
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteUIState
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanDataStack
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Screen view model registered under "POSITION_SCAN_DELETE", with analytics events sent through
 * the delegate in the WRITE_OFF_GK category.
 */
internal class WriteOffPositionScanDeleteViewModel : BaseScreenViewModel<
        WriteOffPositionScanDeleteUIEvent,
        WriteOffPositionScanDeleteUIState,
        WriteOffPositionScanDeleteRouteEvent,
        WriteOffPositionScanDeleteStateManager>("POSITION_SCAN_DELETE"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    private val interactor: WriteOffGkInteractor = get()

    /**
     * Retry closure kept from the last GK auth error; every GkAuthSuccess event invokes it if it
     * is set.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager(): WriteOffPositionScanDeleteStateManager = get()

    /**
     * Snapshot of the position as it arrived; any handler other than Init that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Barcode being processed, used as a duplicate guard; it is reset to null after each pass or
     * error so the same code can be scanned again later.
     */
    private var scannedBarcode: UiBarcode? = null

    // The document's reason, handed back with the scan data it came with.
    private var documentReasonCode: String? = null

    override fun handleUIEvent(event: WriteOffPositionScanDeleteUIEvent) {
        when (event) {
            is WriteOffPositionScanDeleteUIEvent.BackClick -> handleBackClick()
            is WriteOffPositionScanDeleteUIEvent.Init -> handleInit(event)
            is WriteOffPositionScanDeleteUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffPositionScanDeleteUIEvent.Notified -> handleNotified()
            is WriteOffPositionScanDeleteUIEvent.Complete -> handleComplete()
            is WriteOffPositionScanDeleteUIEvent.NewBarcode -> handleNewBarcode(event)
            is WriteOffPositionScanDeleteUIEvent.SettingsClick -> handleSettingsClick()
        }
    }

    private fun handleBackClick() {
        // Structural equality of the typed positions decides the outcome: if a stamp deletion
        // returned a position whose contents differ from the snapshot, the caller gets the rebuilt
        // scan data; otherwise it gets a plain Back.
        if (currentPosition != originalPosition) {
            postRouteEvent(
                WriteOffPositionScanDeleteRouteEvent.Result(
                    getPositionScanData()
                )
            )
        } else {
            postRouteEvent(WriteOffPositionScanDeleteRouteEvent.Back)
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleInit(event: WriteOffPositionScanDeleteUIEvent.Init) {
        with(event.positionScanData) {
            // The qualifier is needed because inside with(...) the bare name resolves to the scan
            // data's own property, so without it the value would be assigned to itself.
            this@WriteOffPositionScanDeleteViewModel.documentReasonCode = documentReasonCode
            // first throws NoSuchElementException when the type name matches no enum constant, so
            // Init fails on an unknown type instead of falling back.
            val positionType = WriteOffDocumentPositionType.values().first {
                it.name == positionType
            }

            val documentId = documentId
            val positionId = positionId

            val product = WriteOffDocumentTypedPosition.Product(
                plu = plu,
                name = name
            )
            val countedQuantity = countedQuantity
            val defectName = defectName

            // Unknown action names are skipped
            val alcoholActions = alcoholActions.mapNotNull {
                WriteOffDocumentPositionAlcoholAction.values().firstOrNull { action ->
                    action.name == it
                }
            }

            val markingActions = markingActions.mapNotNull {
                WriteOffDocumentPositionMarkingAction.values().firstOrNull { action ->
                    action.name == it
                }
            }

            // Each enum constant maps to exactly one typed position class; only the alcohol types
            // receive alcoholActions and only the three marking types receive currentQuantity and
            // markingActions.
            originalPosition = when (positionType) {
                WriteOffDocumentPositionType.MANUAL_COUNT -> {
                    WriteOffDocumentTypedPosition.ManualCountPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = product,
                        countedQuantity = countedQuantity,
                        defectName = defectName
                    )
                }
                WriteOffDocumentPositionType.ALCOHOL -> {
                    WriteOffDocumentTypedPosition.AlcoholPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = product,
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        alcoholActions = alcoholActions
                    )
                }
                WriteOffDocumentPositionType.ALCOHOL_SET -> {
                    WriteOffDocumentTypedPosition.AlcoholSetPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = product,
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        currentScannedStamps = currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                        sizeOfAlcoholSet = sizeOfAlcoholSet,
                        alcoholActions = alcoholActions
                    )
                }
                WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                    WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = product,
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        currentQuantity = currentQuantity,
                        markingActions = markingActions
                    )
                }
                WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                    WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = product,
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        currentQuantity = currentQuantity,
                        markingActions = markingActions
                    )
                }
                WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                    WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = product,
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        currentQuantity = currentQuantity,
                        markingActions = markingActions
                    )
                }
            }

            // Working copy, compared with the original on back navigation
            currentPosition = when (val originalPosition = originalPosition) {
                is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                    originalPosition.copy()
                }
                is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                    originalPosition.copy()
                }
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                    // Data class copy is shallow, so without a new set both positions would share
                    // one mutable set; a change through currentPosition would also change the
                    // snapshot, and the back comparison would see no difference.
                    originalPosition.copy(currentScannedStamps = originalPosition.currentScannedStamps.toMutableSet())
                }
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                    originalPosition.copy()
                }
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                    originalPosition.copy()
                }
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                    originalPosition.copy()
                }
            }

            // The UI state is built from the working copy, not from the snapshot.
            postUiState(stateManager.update(currentPosition))
        }
    }

    private fun handleNotified() {
        postUiState(stateManager.notify(false))
    }

    private fun handleSettingsClick() {
        postRouteEvent(WriteOffPositionScanDeleteRouteEvent.OpenAppSettings)
    }

    private fun handleNewBarcode(event: WriteOffPositionScanDeleteUIEvent.NewBarcode) {
        // Ignores a repeat of the barcode still being processed, for example the same code being
        // reported again while the first request is loading; once processing ends the field is
        // null, so a later scan of that code goes through.
        if (scannedBarcode != null && scannedBarcode == event.barcode) {
            return
        }
        scannedBarcode = event.barcode
        // Both error handlers clear scannedBarcode before retrying, so the retry's call back into
        // this method is not blocked by the duplicate guard.
        launchWithGKError(
            onError = {
                scannedBarcode = null
                processError(it) {
                    handleNewBarcode(event)
                }
            },
            onGKAuthError = {
                scannedBarcode = null
                afterAuthGkSuccess = {
                    handleNewBarcode(event)
                }
                postRouteEvent(WriteOffPositionScanDeleteRouteEvent.GkAuthScreen)
            }
        ) {
            // Loading is switched off in finally, so it is cleared even when a branch throws.
            postLoadingState(true)
            try {
                // Only alcohol, alcohol set and external marking positions react to scans; manual
                // count, internal caviar and ready food positions fall to else and the scan is
                // just cleared.
                when (val currentPosition = currentPosition) {
                    is WriteOffDocumentTypedPosition.AlcoholPosition,
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                        scannedBarcode.let {
                            // Alcohol stamps are accepted as DATA_MATRIX or PDF417 detections;
                            // anything else, including a non-detected barcode, shows the
                            // alcohol-only error.
                            if (it is UiDetectedBarcode && (it.format == UiBarcodeFormat.DATA_MATRIX || it.format == UiBarcodeFormat.PDF417)) {
                                val stampCode = it.value
                                // The non-null assertions throw NullPointerException when the
                                // position has no ids, and that exception leaves the launched
                                // block like any other failure.
                                val documentId = currentPosition.documentId!!
                                val positionId = currentPosition.positionId!!

                                when (currentPosition) {
                                    is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                                        // The same interactor call serves both alcohol kinds; only
                                        // the analytics event names differ, and getOrThrow
                                        // rethrows after the error event so the failure still
                                        // reaches the launch handlers.
                                        this.currentPosition = runCatching {
                                            interactor.deleteAlcoholStampFromPosition(
                                                documentId = documentId,
                                                positionId = positionId,
                                                alcoholStamp = stampCode
                                            )
                                        }.onSuccess {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanDeleteEvent.DELETE_STAMP_SUCCESS.eventName)
                                        }.onFailure {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanDeleteEvent.DELETE_STAMP_ERROR.eventName)
                                        }.getOrThrow()
                                    }
                                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                                        this.currentPosition = runCatching {
                                            interactor.deleteAlcoholStampFromPosition(
                                                documentId = documentId,
                                                positionId = positionId,
                                                alcoholStamp = stampCode
                                            )
                                        }.onSuccess {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanDeleteEvent.DELETE_SET_STAMPS_SUCCESS.eventName)
                                        }.onFailure {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanDeleteEvent.DELETE_SET_STAMPS_ERROR.eventName)
                                        }.getOrThrow()
                                    }
                                    else -> Unit
                                }
                            } else {
                                showErrorMessage(
                                    message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed,
                                    title = stateManager.error
                                )
                                scannedBarcode = null
                            }
                        }
                    }
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                        scannedBarcode.let {
                            // External marking accepts only DATA_MATRIX; PDF417, which the alcohol
                            // branch accepts, is rejected here.
                            if (it is UiDetectedBarcode && it.format == UiBarcodeFormat.DATA_MATRIX) {
                                deleteExternalMarkingCis(it.value)
                            } else {
                                showErrorMessage(
                                    message = stateManager.forThisProductOnlyDataMatrixScanningAllowed,
                                    title = stateManager.error
                                )
                                scannedBarcode = null
                            }
                        }
                    }
                    else -> Unit
                }
                // Reached only when no branch threw; the error paths clear the field in their own
                // handlers.
                scannedBarcode = null
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleComplete() {
        // Completing behaves exactly like going back, including the choice between Result and
        // Back.
        handleBackClick()
    }

    /**
     * Null fields become defaults: plu and name "", countedQuantity and currentQuantity 0F,
     * defectName "". Type-specific fields are null for other types.
     */
    private fun getPositionScanData(): WriteOffPositionScanData {
        // Action lists and the type are written as enum names, which handleInit parses back by
        // name; stacks stay null when the position has none.
        return WriteOffPositionScanData(
            documentId = currentPosition.documentId!!,
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            plu = currentPosition.product.plu ?: "",
            name = currentPosition.product.name ?: "",
            countedQuantity = currentPosition.countedQuantity ?: 0F,
            defectName = currentPosition.defectName ?: "",
            currentScannedAlcoholStamps = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.currentScannedStamps,
            sizeOfAlcoholSet = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
            currentQuantity = when (val p = currentPosition) {
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> p.currentQuantity
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> p.currentQuantity
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> p.currentQuantity
                else -> null
            } ?: 0F,
            markingActions = currentPosition.positionMarkingActions.map { it.name },
            alcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            stacks = currentPosition.stacks?.map {
                WriteOffPositionScanDataStack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
        )
    }

    /**
     * Unlike the alcohol branch, a successful deletion here sends a Result route event at once
     * instead of waiting for back navigation.
     */
    private suspend fun deleteExternalMarkingCis(
        cis: String?
    ) {
        // A null value means there is nothing to delete, so no request and no analytics event
        // happen.
        if (cis == null) return

        runCatching {
            // Missing ids fall back to 0L, which is passed to the interactor as is.
            val positionId = currentPosition.positionId ?: 0L
            val documentId = currentPosition.documentId ?: 0L

            val position = interactor.deleteCis(
                documentId = documentId,
                positionId = positionId,
                cis = cis
            )

            // The position returned by deleteCis is not used directly; the document's positions
            // are fetched again and the one with the same positionId becomes the new value.
            interactor.getWriteOffDocumentPositions(position.documentId ?: 0L).find {
                it.positionId == position.positionId
            } ?: throw NullPointerException("no position for write-off document")
        }.onFailure {
            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanDeleteEvent.DELETE_EXTERNAL_MARK_ERROR.eventName)
            // Rethrowing inside onFailure posts the error event and then propagates the exception
            // to handleNewBarcode's handlers, so onSuccess is never reached for a failure.
            throw it
        }.onSuccess {
            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanDeleteEvent.DELETE_EXTERNAL_MARK_SUCCESS.eventName)
            // currentPosition must be updated before getPositionScanData, which reads it, so the
            // Result carries the refetched position.
            currentPosition = it
            postRouteEvent(WriteOffPositionScanDeleteRouteEvent.Result(getPositionScanData()))
        }
    }

    // Known GK response codes are shown as a dialog, anything else is rethrown with a retry action
    private fun processError(error: Throwable, retryAction: () -> Unit): Throwable {
        // For example, a GkHttpException with code 409 shows its message in a dialog and the error
        // is returned, while a code of 500 or any other exception type is thrown again with the
        // retry attached.
        when (error) {
            is GkHttpException -> {
                // The local function fixes the dialog title to stateManager.error and shadows the
                // class member inside this branch.
                fun showErrorMessage(message: String) {
                    showErrorMessage(message, stateManager.error)
                }
                when (error.responseCode) {
                    // A missing server message is shown as an empty string rather than skipping
                    // the dialog.
                    404, 409, 422 -> showErrorMessage(
                        error.errorMessage ?: ""
                    )
                    else -> throw error.addAction { retryAction() }
                }
            }
            else -> throw error.addAction { retryAction() }
        }
        // Reached only for the three handled response codes; every other path has thrown already.
        return error
    }

    /**
     * The title is optional; every caller in this class passes stateManager.error.
     */
    private fun showErrorMessage(message: String, title: String? = null) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message
            )
        )
    }
}
