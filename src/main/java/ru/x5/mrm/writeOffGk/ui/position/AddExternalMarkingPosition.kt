/*
 * Saves an external-marking position to the write-off document without a marking code, then
 * re-reads it and refreshes the screen. The view model's currentPosition supplies the data. The
 * interactor adds the item, and the saved position is then found by id in the document's
 * positions. Success and failure each post analytics events. A failure is rethrown after its
 * events, and the loading flag is cleared in every case.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents

internal suspend fun WriteOffDocumentPositionViewModel.addExternalMarkingPosition(
    typedPosition: ExternalMarkingPosition
) {
    // The cast below relies on this check, because currentPosition is a mutable property and
    // cannot be smart-cast.
    if (currentPosition !is ExternalMarkingPosition) return
    val position = currentPosition as ExternalMarkingPosition
    // A position that needs a marking code is not saved here (the position has no scanner flag to set).
    if (position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE)) {
        postUiState(stateManager.update(currentPosition))
        return
    }
    postLoadingState(true)
    try {
        runCatching {
            // A missing PLU or defect name is sent as an empty string, and a missing quantity as
            // 1.
            val writeOffProduct = interactor.addWithoutCisToWriteOffDocument(
                documentId,
                position.product.plu ?: "",
                position.defectName ?: "",
                position.currentQuantity ?: 1F,
                position.currentExpirationDate,
                position.currentProductionDate
            )
            // Only the positionId of the add result is used here; the full position is reloaded
            // from the document.
            interactor.getWriteOffDocumentPositions(documentId).firstOrNull {
                it.positionId == writeOffProduct.positionId
            } ?: throw NullPointerException("no position for write-off document")
        }.onFailure {
            // A null positionId means the position had never been saved, so the first-save event
            // is posted too.
            if (currentPosition.positionId == null) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_EXTERNAL_MARK.eventName)
            }
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_EQ_ERROR.eventName)
            throw it
        }.onSuccess { savedPosition ->
            if (currentPosition.positionId == null) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_EXTERNAL_MARK.eventName)
            }
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_EQ_SUCCESS.eventName)
            // The product from the argument replaces the product of the reloaded position.
            currentPosition = savedPosition.copyProduct(typedPosition.product)
            postUiState(stateManager.update(currentPosition))
            // The snackbar quantity falls back to 1 and the unit to ST.
            postUiMessage(
                UiMessage.SnackBar(
                    stateManager.addedQuantity(
                        typedPosition.currentQuantity ?: 1F,
                        typedPosition.product.unit ?: ProductUnit.ST
                    )
                )
            )
        }
    } finally {
        postLoadingState(false)
    }
}
