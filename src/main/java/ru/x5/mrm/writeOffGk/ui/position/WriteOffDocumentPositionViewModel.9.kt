package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

internal class WriteOffDocumentPositionViewModel(
    internal val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {

    internal lateinit var currentPosition: WriteOffDocumentTypedPosition
    internal var documentId: Long = 0L
    private var positionChanged: Boolean = false

    // Looks up the scanned barcode and routes it to the handler for the current position type.
    private fun scanResult(uiBarcode: UiBarcode) {
        // The second lambda calls this method again with the same barcode, so the whole lookup and
        // handling can be repeated from scratch.
        launchWithGKError({ error -> error }, { scanResult(uiBarcode) }) {
            try {
                // The loading flag is cleared in the finally block, so every early return and
                // every rethrown error still hides it.
                postLoadingState(true)
                val products = interactor.writeOffItemSearch(documentId, uiBarcode.value)
                if (products.isEmpty()) {
                    showErrorMessage(message = stateManager.notFoundInGk)
                    return@launchWithGKError
                }
                // A search can return several products. Only the one whose plu equals the current
                // position's plu is handled here.
                val product = products.firstOrNull { it.plu == currentPosition.product.plu }
                if (product == null) {
                    // None of the results is the current product, so the first result is handed to
                    // the position-change flow instead.
                    processPositionChange(products.first(), uiBarcode)
                    return@launchWithGKError
                }
                when (currentPosition) {
                    is WriteOffDocumentTypedPosition.AlcoholPosition,
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                        // Alcohol positions accept only a detected DataMatrix or PDF417 code. The
                        // stamp is checked before any position is created or changed for it.
                        if (uiBarcode is UiDetectedBarcode && (uiBarcode.format == UiBarcodeFormat.DATA_MATRIX ||
                                uiBarcode.format == UiBarcodeFormat.PDF417)
                        )
                            interactor.checkAlcoholStamp(
                                documentId,
                                currentPosition.product.plu!!,
                                uiBarcode.value
                            )
                        else {
                            showErrorMessage(
                                title = stateManager.error,
                                message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed
                            )
                            return@launchWithGKError
                        }
                        when (currentPosition) {
                            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                                // A stamp can be scanned before the position exists on the
                                // document, so the position is created first.
                                if (currentPosition.positionId == null) {
                                    runCatching {
                                        interactor.createWriteOffDocumentPosition(
                                            documentId,
                                            currentPosition.product.plu!!,
                                            currentPosition.defectName ?: "",
                                            currentPosition.countedQuantity ?: 0f,
                                            currentPosition.productShelfLife
                                                ?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)
                                                ?.toLocalDate()
                                        )
                                    }.onFailure {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_ALCOHOL.eventName)
                                        // Rethrowing stops the flow before any stamp is added to a
                                        // position that was not created.
                                        throw it
                                    }.onSuccess {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_ALCOHOL.eventName)
                                        // The returned position is given the product already held
                                        // here.
                                        currentPosition = it.copyProduct(currentPosition.product)
                                    }
                                    // The new position is shown before the stamp call, so the
                                    // screen reflects it even if adding the stamp fails.
                                    postUiState(stateManager.update(currentPosition))
                                }
                                runCatching {
                                    interactor.addAlcoholStampsToPosition(
                                        documentId,
                                        currentPosition.positionId!!,
                                        setOf(uiBarcode.value)
                                    )
                                }.onSuccess {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_SUCCESS.eventName)
                                    currentPosition = it.copyProduct(currentPosition.product)
                                }.onFailure { error ->
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_ERROR.eventName)
                                    // A position created only for this stamp is removed again
                                    if (currentPosition.countedQuantity == 0f) {
                                        // A failed delete is swallowed here. The position id is
                                        // cleared only if the delete succeeded.
                                        runCatching {
                                            interactor.deleteWriteOffDocumentPosition(
                                                documentId,
                                                currentPosition.positionId!!
                                            )
                                        }.onSuccess {
                                            currentPosition =
                                                (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition)
                                                    .copy(positionId = null)
                                            postUiState(stateManager.update(currentPosition))
                                        }
                                    }
                                    // The stamp error is rethrown whether or not the rollback
                                    // worked.
                                    throw error
                                }
                            }
                            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                                val typedPosition =
                                    currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                                val currentScannedStamps = typedPosition.currentScannedStamps.toMutableSet()
                                if (currentScannedStamps.contains(uiBarcode.value)) {
                                    showErrorMessage(
                                        title = stateManager.error,
                                        message = stateManager.thisAlcoholStampHasAlreadyBeenScanned
                                    )
                                    return@launchWithGKError
                                }
                                currentScannedStamps.add(uiBarcode.value)
                                // Scanned stamps are kept only locally until the set is complete.
                                currentPosition = typedPosition.copy(currentScannedStamps = currentScannedStamps)
                                // The stamps are sent only once the whole set has been scanned
                                if (currentScannedStamps.size == typedPosition.sizeOfAlcoholSet) {
                                    if (currentPosition.positionId == null) {
                                        runCatching {
                                            // Unlike a single alcohol position, a set is created
                                            // without a shelf life date.
                                            interactor.createWriteOffDocumentPosition(
                                                documentId,
                                                currentPosition.product.plu!!,
                                                currentPosition.defectName ?: "",
                                                currentPosition.countedQuantity ?: 0f
                                            )
                                        }.onFailure {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_ALCOHOL_SET.eventName)
                                            throw it
                                        }.onSuccess {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_ALCOHOL_SET.eventName)
                                            currentPosition = it.copyProduct(currentPosition.product)
                                        }
                                        postUiState(stateManager.update(currentPosition))
                                    }
                                    // The whole set is sent in one call. Sending only the latest
                                    // stamp would leave the rest of the set unsent.
                                    runCatching {
                                        interactor.addAlcoholStampsToPosition(
                                            documentId,
                                            currentPosition.positionId!!,
                                            currentScannedStamps
                                        )
                                    }.onSuccess {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_SET_STAMPS_SUCCESS.eventName)
                                        currentPosition = it.copyProduct(currentPosition.product)
                                    }.onFailure { error ->
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_SET_STAMPS_ERROR.eventName)
                                        // This is the same rollback as for a single stamp. A
                                        // position whose counted quantity is 0 is deleted again,
                                        // and a failed delete is swallowed.
                                        if (currentPosition.countedQuantity == 0f) {
                                            runCatching {
                                                interactor.deleteWriteOffDocumentPosition(
                                                    documentId,
                                                    currentPosition.positionId!!
                                                )
                                            }.onSuccess {
                                                currentPosition =
                                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition)
                                                        .copy(positionId = null)
                                                postUiState(stateManager.update(currentPosition))
                                            }
                                        }
                                        // The set error is rethrown whether or not the rollback
                                        // worked.
                                        throw error
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                        // Net weight is taken from the found product before the format check, so
                        // the dialog path also keeps it.
                        currentPosition =
                            (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                                .copy(netWeight = product.netWeight)

                        if (uiBarcode is UiDetectedBarcode && uiBarcode.format == UiBarcodeFormat.DATA_MATRIX)
                            checkCis(uiBarcode.value, currentPosition.product.plu)
                        else {
                            // For this type, a code that is not DataMatrix is not an error. A
                            // dialog offers to add the item without a CIS.
                            showScanDataMatrixDialog { addWithoutCis() }
                            return@launchWithGKError
                        }
                    }
                    is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                        if (uiBarcode is UiDetectedBarcode && uiBarcode.format == UiBarcodeFormat.DATA_MATRIX)
                            // Only a detected DataMatrix is accepted. Any other code shows an
                            // error and changes nothing.
                            addOrUpdateReadyFoodPosition(uiBarcode.value, null)
                        else {
                            showErrorMessage(
                                title = stateManager.error,
                                message = stateManager.forThisProductOnlyCisScanningAllowed
                            )
                            return@launchWithGKError
                        }
                    }

                    is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                        if (uiBarcode is UiDetectedBarcode && uiBarcode.format == UiBarcodeFormat.DATA_MATRIX) {
                            addOrUpdateInternalMarkingPosition(uiBarcode.value)
                        } else {
                            showErrorMessage(
                                title = stateManager.error,
                                message = stateManager.forThisProductOnlyCisScanningAllowed
                            )
                            return@launchWithGKError
                        }
                    }

                    else -> Unit
                }
                // This runs after every branch that did not return early. Position types that have
                // no branch here only repost their state.
                postUiState(stateManager.update(currentPosition))
            } finally {
                postLoadingState(false)
            }
        }
    }
}
