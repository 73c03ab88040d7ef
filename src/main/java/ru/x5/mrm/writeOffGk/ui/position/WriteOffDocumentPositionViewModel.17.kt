package ru.x5.mrm.writeOffGk.ui.position

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<
        WriteOffDocumentPositionUIEvent,
        WriteOffDocumentPositionUIState,
        WriteOffDocumentPositionRouteEvent,
        WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    private var afterAuthGkSuccess: (() -> Unit)? = null

    lateinit var currentPosition: WriteOffDocumentTypedPosition
    var documentId: Long = 0L

    private fun handleEnteredBarcode(it: WriteOffDocumentPositionUIEvent.EnteredBarcode) {
        // Barcode entry applies only to external-marking positions; others are ignored.
        if (currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        val position = currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition

        // The scanned code is trimmed first, then matched against the position's barcodes. A null
        // barcode list counts as no match and shows the mismatch dialog.
        if ((currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).barcodes?.contains(
                trimBarcode(it.barcode.value)
            ) == true
        ) {
            launch {
                val fsmType = position.positionMarkingActions
                checkMarkingActions(position, fsmType) {
                    enteredBarcodeMarkingAction(this@launch, position)
                }
            }
        } else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    stateManager.error,
                    stateManager.enteredBarcodeDoesNotMatchPlu
                )
            )
        }
    }

    private fun trimBarcode(barcode: String): String {
        // Weight-type codes keep only their prefix, e.g. "2512345678901" becomes "2512345"; other
        // codes are compared whole.
        return when (barcode.substring(0, 2)) {
            "23", "25" -> barcode.substring(0, 7) // 2 идентификатор и 5
            "24" -> if (listOf(
                    "244",
                    "245",
                    "246",
                    "247"
                ).contains(barcode.substring(0, 3))
            ) barcode.substring(0, 7) else barcode // 2 и 5, если входит в 244-247
            "27" -> barcode.substring(0, 8) // 2 и 6
            else -> barcode
        }
    }

    private fun deleteWithoutCis() {
        if (currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        // positionId is required because it is force-unwrapped inside the request.
        if (currentPosition.positionId == null) return
        val typedCurrentPosition =
            currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
        launchWithGKError(
            { processError(it) { deleteWithoutCis() } },
            {
                // Stores this call so that it runs again once GK authorization succeeds.
                afterAuthGkSuccess = ::deleteWithoutCis
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }) {
            try {
                postLoadingState(true)
                var deletedPosition = interactor.deleteWithoutCis(
                    documentId,
                    typedCurrentPosition.positionId!!,
                    typedCurrentPosition.currentExpirationDate,
                    typedCurrentPosition.shelfLife!!
                )
                deletedPosition = deletedPosition.copyProduct(currentPosition.product)

                val newPositions =
                    interactor.getWriteOffDocumentPositions(typedCurrentPosition.documentId ?: 0L)

                // Re-reads the document so the screen shows the saved count, not the delete
                // response. It throws when the position is no longer in the document.
                val updatePosition = newPositions.firstOrNull {
                    it.positionId == deletedPosition.positionId
                } ?: throw NullPointerException("no position for write-off document")
                // Removed amount is the count before minus the count after, with null read as 0,
                // e.g. 5 - 3 = 2.
                val removeQuantity =
                    (typedCurrentPosition.countedQuantity
                        ?: 0f) - (updatePosition.countedQuantity ?: 0f)
                currentPosition = updatePosition.copyProduct(currentPosition.product)
                postUiState(stateManager.update(currentPosition))
                postUiMessage(
                    UiMessage.SnackBar(
                        stateManager.removedQuantity(
                            removeQuantity,
                            currentPosition.product.unit ?: ProductUnit.ST
                        )
                    )
                )
            } finally {
                // Clears the loading indicator even when a step above throws.
                postLoadingState(false)
            }
        }
    }
}
