/*
 * Turns a scanned code into changes to a write-off document position, with the outcome depending
 * on what kind of position is being edited. The view model keeps two pieces of state: the last
 * scanned barcode and the typed position being edited. processQuantityChange reads both and checks
 * that the barcode format fits the position kind. It then passes the code to a CIS check, a
 * ready-food or internal-marking update, or the alcohol-stamp flow, which may create the position
 * remotely before attaching stamps. Each early return and the normal end clear the barcode, while
 * exceptions from the interactor are rethrown to the caller.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class WriteOffPositionScanAddViewModel(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<
        WriteOffPositionScanAddUIEvent,
        WriteOffPositionScanAddUIState,
        WriteOffPositionScanAddRouteEvent,
        WriteOffPositionScanAddStateManager>(),
    AnalyticsDelegate {

    /**
     * Holds at most one pending code. processQuantityChange consumes it and sets it back to null
     * on every path that does not throw, so a stale code is not reused on the next call.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Must be assigned before processQuantityChange runs, since reading an unset lateinit property
     * throws. It is replaced whenever the interactor returns a newer copy of the position, so
     * later steps read the created id and the updated quantities.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    // Handles a quantity change after a code has been scanned: checks the scanned code against
    // the kind of position and either saves the position, adds stamps or reports an error.
    private suspend fun processQuantityChange(product: WriteOffProduct) {
        // Position kinds not matched below reach the end unchanged, and they still clear the
        // barcode and post state.
        when (currentPosition) {
            is ExternalMarkingPosition -> {
                val barcode = scannedBarcode
                // Only a detected code in DATA_MATRIX format counts. A null barcode, or one of
                // another type or format, goes to the dialog branch.
                if (barcode != null && barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    // After the check the method falls through to the end, which clears the
                    // barcode and posts state for the unchanged position.
                    checkCis(
                        cis = barcode.value,
                        plu = currentPosition.product.plu,
                    )
                } else {
                    // The lambda captures the same product, so updateQuantity runs with it only if
                    // and when the dialog invokes the callback. The barcode is cleared right away
                    // either way.
                    showScanDataMatrixDialog {
                        updateQuantity(product)
                    }
                    scannedBarcode = null
                    return
                }
            }

            is ReadyFoodOldMarkingPosition -> {
                val barcode = scannedBarcode
                if (barcode != null && barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    // The shelf life is passed as null, so only the scanned code identifies the
                    // item here.
                    addOrUpdateReadyFoodPosition(
                        cis = barcode.value,
                        shelfLife = null,
                    )
                } else {
                    // Like the other rejections, this path returns before the final state post, so
                    // this call skips it.
                    showErrorMessage(
                        message = stateManager.forThisProductOnlyCisScanningAllowed,
                        title = stateManager.error,
                    )
                    scannedBarcode = null
                    return
                }
            }

            is InternalMarkingBlackCaviarPosition -> {
                val barcode = scannedBarcode
                if (barcode != null && barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    addOrUpdateInternalMarkingPosition(
                        cis = barcode.value,
                    )
                } else {
                    showErrorMessage(
                        message = stateManager.forThisProductOnlyCisScanningAllowed,
                        title = stateManager.error,
                    )
                    scannedBarcode = null
                    return
                }
            }

            is AlcoholPosition, is AlcoholSetPosition -> {
                val barcode = scannedBarcode
                // Alcohol stamps may be DATA_MATRIX or PDF417. Anything else, including a missing
                // barcode, is rejected before any remote call.
                if (barcode == null || barcode !is UiDetectedBarcode || (barcode.format != UiBarcodeFormat.DATA_MATRIX && barcode.format != UiBarcodeFormat.PDF417)) {
                    showErrorMessage(
                        message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed,
                        title = stateManager.error,
                    )
                    scannedBarcode = null
                    return
                }
                // Runs before any position is created or any stamp is attached, so if it throws,
                // the exception leaves the method with nothing created. documentId and plu must be
                // non-null here, because the !! assertions throw otherwise.
                interactor.checkAlcoholStamp(
                    documentId = currentPosition.documentId!!,
                    plu = currentPosition.product.plu!!,
                    alcoholStamp = barcode.value,
                )

                // currentPosition is a mutable property, so Kotlin cannot smart-cast it, and the
                // branches below cast it explicitly.
                when (currentPosition) {
                    is AlcoholSetPosition -> {
                        val currentScannedStamps =
                            (currentPosition as AlcoholSetPosition).currentScannedStamps.toMutableSet()
                        // Duplicate stamps within one set are rejected locally. The single-bottle
                        // branch has no such check.
                        if (currentScannedStamps.contains(barcode.value)) {
                            showErrorMessage(
                                message = stateManager.thisAlcoholStampHasAlreadyBeenScanned,
                                title = stateManager.error,
                            )
                            scannedBarcode = null
                            return
                        }
                        // Works on a copy, so the position keeps its old set until the copy is
                        // written back.
                        currentScannedStamps.add(barcode.value)

                        val sizeOfAlcoholSet =
                            (currentPosition as AlcoholSetPosition).sizeOfAlcoholSet

                        // A full set is not stored locally, so if sending it does not succeed the
                        // stored set stays one stamp short and the next scan sends it again.
                        if (sizeOfAlcoholSet == null || currentScannedStamps.size != sizeOfAlcoholSet) {
                            currentPosition = (currentPosition as AlcoholSetPosition).copy(
                                currentScannedStamps = currentScannedStamps
                            )
                        }

                        // Example: with sizeOfAlcoholSet 3 and stored stamps {A, B}, scanning C
                        // gives three stamps. The set is not copied back, the position is created
                        // if needed, and then {A, B, C} are sent together. With a null size,
                        // stamps only accumulate locally and are never sent.
                        if (sizeOfAlcoholSet != null && currentScannedStamps.size == sizeOfAlcoholSet) {

                            // A missing position is created first, since stamps need a positionId.
                            // The counted quantity falls back to 0f, and the shelf-life text is
                            // parsed with the date-time pattern and reduced to its date, or to
                            // null if parsing yields null.
                            if (currentPosition.positionId == null) {
                                val result = runCatching {
                                    interactor.createWriteOffDocumentPosition(
                                        documentId = currentPosition.documentId!!,
                                        plu = currentPosition.product.plu!!,
                                        defect = currentPosition.defectName ?: "",
                                        qnt = currentPosition.countedQuantity ?: 0f,
                                        shelfLifeDate = currentPosition.productShelfLife?.let {
                                            parse(
                                                it,
                                                DateTimePattern.YYYY_MM_DD_T_HH_MM
                                            )?.toLocalDate()
                                        },
                                    )
                                }.onFailure {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_ALCOHOL_SET.eventName)
                                }.onSuccess {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_ALCOHOL_SET.eventName)
                                }.getOrThrow()
                                // The created position replaces the local one and supplies the
                                // positionId used by the next call. The UI is posted at once,
                                // before the stamps are sent. A creation failure has already been
                                // rethrown by getOrThrow at this point, leaving the barcode
                                // uncleared.
                                currentPosition = result
                                postUiState(stateManager.update(currentPosition))
                            }

                            runCatching {
                                // The stamps sent come from the local set, not from the position,
                                // which the creation step may have replaced.
                                interactor.addAlcoholStampsToPosition(
                                    documentId = currentPosition.documentId!!,
                                    positionId = currentPosition.positionId!!,
                                    stamps = currentScannedStamps,
                                )
                            }.onFailure {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_SET_STAMPS_ERROR.eventName)
                                // The rollback runs only when the position's counted quantity is
                                // exactly 0f. A failed delete is ignored, and the original stamp
                                // error is rethrown in every case.
                                if (currentPosition.countedQuantity == 0f) {
                                    runCatching {
                                        interactor.deleteWriteOffDocumentPosition(
                                            documentId = currentPosition.documentId!!,
                                            positionId = currentPosition.positionId!!,
                                        )
                                    }.onSuccess {
                                        // the position was deleted, so it no longer has an id
                                        currentPosition = (currentPosition as AlcoholSetPosition).copy(
                                            positionId = null
                                        )
                                    }
                                }
                                throw it
                            }.onSuccess {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_SET_STAMPS_SUCCESS.eventName)
                                // The position returned by the interactor becomes the current one,
                                // carrying whatever stamps and quantity it reports.
                                currentPosition = it
                            }
                        }
                    }

                    else -> {
                        // Each bottle is handled on its own: the position is created when it has
                        // no id, and then a one-element stamp set is sent.
                        if (currentPosition.positionId == null) {
                            val result = runCatching {
                                interactor.createWriteOffDocumentPosition(
                                    documentId = currentPosition.documentId!!,
                                    plu = currentPosition.product.plu!!,
                                    defect = currentPosition.defectName ?: "",
                                    qnt = currentPosition.countedQuantity ?: 0f,
                                    shelfLifeDate = currentPosition.productShelfLife?.let {
                                        parse(
                                            it,
                                            DateTimePattern.YYYY_MM_DD_T_HH_MM
                                        )?.toLocalDate()
                                    },
                                )
                            }.onFailure {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_ALCOHOL.eventName)
                            }.onSuccess {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_ALCOHOL.eventName)
                            }.getOrThrow()
                            currentPosition = result
                            postUiState(stateManager.update(currentPosition))
                        }

                        runCatching {
                            interactor.addAlcoholStampsToPosition(
                                documentId = currentPosition.documentId!!,
                                positionId = currentPosition.positionId!!,
                                stamps = setOf(barcode.value),
                            )
                        }.onFailure {
                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_STAMP_ERROR.eventName)
                            // Same rollback as for sets: delete only at 0f, swallow delete
                            // failures, and rethrow the stamp error.
                            if (currentPosition.countedQuantity == 0f) {
                                runCatching {
                                    interactor.deleteWriteOffDocumentPosition(
                                        documentId = currentPosition.documentId!!,
                                        positionId = currentPosition.positionId!!,
                                    )
                                }.onSuccess {
                                    // the position was deleted, so it no longer has an id
                                    currentPosition = (currentPosition as AlcoholPosition).copy(
                                        positionId = null
                                    )
                                }
                            }
                            throw it
                        }.onSuccess {
                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_STAMP_SUCCESS.eventName)
                            currentPosition = it
                        }
                    }
                }
            }

            else -> Unit
        }
        // Reached only when nothing returned early or threw. Clearing here keeps the consumed code
        // from being applied twice.
        scannedBarcode = null
        // Posts the final state built from currentPosition. It may be unchanged, locally updated
        // with stamps, or replaced by the interactor's result.
        postUiState(stateManager.update(currentPosition))
    }
}
