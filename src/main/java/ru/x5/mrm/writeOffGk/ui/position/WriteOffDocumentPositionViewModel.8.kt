/*
 * Screen logic for a single write-off document position: it adds scanned marking codes to an
 * external-marking position, asks for expiration or production dates when the position needs them,
 * and opens barcode scanning, manual entry, the photo gallery or the GK authorization screen.
 * launchAddCis wraps addCis with a loading indicator and GK error handling. addCis sends the code
 * through the interactor, reloads the document's positions and replaces currentPosition with the
 * matching one before refreshing UI state and showing a snackbar. The pending callbacks let an
 * interrupted flow resume after date entry or authorization.
 */
package ru.x5.mrm.writeOffGk.ui.position

import kotlin.collections.listOf
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
        private val interactor: WriteOffGkInteractor,
    ) : BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(), AnalyticsDelegate {
    /**
     * Must be assigned before addCis, addWithoutCis or handlePhotoClick run, because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Passed as the target document when a marking code is added; stays 0 until assigned.
     */
    private var documentId: Long = 0L
    /**
     * Only compared with "963" to decide whether the remaining dates on the date-entry screen may
     * be left empty.
     */
    private var documentReasonCode: String? = null
    /**
     * Fallback defect sent with a new code when the position's own defect name is null or empty.
     */
    private var defaultDefectName: String? = null
    /**
     * Set by launchAddCis on a GK error to hold a rerun of the same add for the same code.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Continuation saved by checkMarkingActions so the interrupted step can continue once dates
     * are entered.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    /**
     * Expiration date is checked before production date, so a position needing both opens only the
     * expiration mode. When neither is needed, afterCheck runs at once instead of being stored.
     */
    private suspend fun checkMarkingActions(
        position: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        markingActions: List<WriteOffDocumentPositionMarkingAction>,
        afterCheck: suspend () -> Unit,
    ) {
        when {
            markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE) -> {
                afterEnterDates = afterCheck

                // A null shelf life is sent as 0 days.
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.EnterDates(
                        mode = EnterDatesMode.EXPIRATION_DATE,
                        expirationDay = position.shelfLife ?: 0,
                        restDatesCanBeEmpty = documentReasonCode == "963"
                    )
                )
            }

            markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE) -> {
                afterEnterDates = afterCheck

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.EnterDates(
                        mode = EnterDatesMode.PRODUCTION_DATE,
                        expirationDay = position.shelfLife ?: 0,
                        restDatesCanBeEmpty = documentReasonCode == "963"
                    )
                )
            }

            else -> afterCheck()
        }
    }

    private fun launchAddCis(cis: String) {
        launchWithGKError(
            processError = { t -> processError(t) { launchAddCis(cis) } },
            error = {
                afterAuthGkSuccess = { launchAddCis(cis) }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
        ) {
            postLoadingState(true)
            // The finally block clears loading even when addCis rethrows its failure.
            try {
                addCis(cis)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private suspend fun addCis(cis: String) {
        // Positions without external marking return silently without adding anything.
        val externalMarkingPosition =
            currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return

        runCatching {
            val plu = externalMarkingPosition.product.plu.orEmpty()

            val addCisResult =
                interactor.addCisToWriteOffDocument(
                    cis = cis,
                    documentId = documentId,
                    plu = plu,
                    currentExpirationDate = externalMarkingPosition.currentExpirationDate,
                    currentProductionDate = externalMarkingPosition.currentProductionDate,
                    defect = externalMarkingPosition.defectName?.takeIf { it.isNotEmpty() }
                            ?: this.defaultDefectName
                )

            // The reload uses the position's own document id, falling back to 0, not the
            // documentId field.
            val positions = interactor.getWriteOffDocumentPositions(
                externalMarkingPosition.documentId ?: 0L
            )

            // The position is matched by the id in the add result; no match is turned into an
            // exception so the failure branch runs.
            positions.find {
                it.positionId == addCisResult.positionId
            } ?: throw NullPointerException("no position for write-off document")
        }.onFailure {
            // A null position id marks a position that had not been saved yet.
            if (currentPosition.positionId == null)
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_EXTERNAL_MARK.eventName
                )

            postAnalyticsEvent(
                WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_DM_ERROR.eventName,
            )
        }.onSuccess { position ->
            if (currentPosition.positionId == null)
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_EXTERNAL_MARK.eventName
                )

            postAnalyticsEvent(
                WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_DM_SUCCESS.eventName,
            )

            // The product from before the add is kept on the reloaded position.
            currentPosition = position.copyProduct(externalMarkingPosition.product)

            postUiState(
                getStateManager().update(currentPosition)
            )

            // The snackbar shows 1 and unit ST when the counted quantity or unit is null.
            postUiMessage(
                getStateManager().addedQuantity(
                    currentPosition.countedQuantity ?: 1f,
                    currentPosition.product.unit ?: ProductUnit.ST
                ).let { UiMessage.SnackBar(it) }
            )
        }.getOrThrow()
    }


    /**
     * The first matching action wins in the order SCAN_BARCODE, WRITE_BARCODE, SCAN_OR_WRITE; only
     * SCAN_OR_WRITE allows exmark and passes background and scandit, and with none of them nothing
     * happens.
     */
    private fun addWithoutCis() = when {
        currentPosition.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_BARCODE) ->
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenScanBarcode(
                    mode = getStateManager().getScanBarcode(),
                    productName = getStateManager().getProductNameAndPlu(
                        currentPosition.product.name.orEmpty(),
                        currentPosition.product.plu.orEmpty()
                    ),
                    isExmarkAvailable = false
                )
            )

        currentPosition.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.WRITE_BARCODE) ->
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenManualEnter(getStateManager().barcode)
            )

        currentPosition.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE) ->
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenScanBarcode(
                    mode = getStateManager().getScanBarcode(),
                    productName = getStateManager().getProductNameAndPlu(
                        currentPosition.product.name.orEmpty(),
                        currentPosition.product.plu.orEmpty()
                    ),
                    isExmarkAvailable = true,
                    background = getStateManager().barcode,
                    scandit = getStateManager().getSpecifyBarcode()
                )
            )

        else -> Unit
    }

    private fun handlePhotoClick() {
        postRouteEvent(
            WriteOffDocumentPositionRouteEvent.Gallery(
                photos = listOf(currentPosition.product.photos?.fullSize.orEmpty()),
                selectedPhotoIndex = 0
            )
        )
    }

    private fun handleScanResult(event: WriteOffDocumentPositionUIEvent.ScanResult) {
        // Any message still on screen is cleared before the scanned barcode is handled.
        postUiMessage(null)
        scanResult(event.barcode)
    }

}
