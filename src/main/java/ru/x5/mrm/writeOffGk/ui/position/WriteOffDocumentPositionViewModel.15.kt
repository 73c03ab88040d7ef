/*
 * Shows and edits one position of a write-off document, keeping the position being edited and its
 * document id. For external-marking positions it can drop the entered values or save the position
 * through the interactor and reload it from the document's positions. Each change is sent to the
 * screen by passing the position to the state manager and posting the result. A save that fails GK
 * authentication stores itself for retry and asks for the GK auth screen. Global errors go to
 * processError with the same handler for retry.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
    private val interactor: WriteOffGkInteractor
) :
    BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {

    /**
     * Both handlers read this first, so it must be assigned before either runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Used as the document key for both the add call and the position lookup.
     */
    private var documentId: Long = 0L

    /**
     * Holds the action to rerun after GK authentication; handleAddClick stores itself here before
     * routing to the auth screen.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // Drops the values entered for an external-marking position and redraws it.
    private fun handleCancelClick() {
        // A mutable property cannot be smart-cast, hence the explicit cast below; other position
        // types are left untouched.
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val position =
                    (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                currentPosition = position.copy(
                    currentQuantity = null,
                    currentExpirationDate = null,
                    hasChanges = false
                )
                postUiState(getStateManager().update(currentPosition))
            }
            else -> return
        }
    }

    // Adds an external-marking position without a CIS to the document, then looks it up
    // among the document's positions to show the saved state.
    private fun handleAddClick() {
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val position =
                    (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                // Both error callbacks pass handleAddClick, so the same save can be repeated after
                // a global error or after GK authentication.
                launchWithGKError(
                    doOnGlobalError = { processError(it, ::handleAddClick) },
                    doOnGKNotAuthenticated = {
                        afterAuthGkSuccess = ::handleAddClick
                        postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
                    }
                ) {
                    // The finally block clears the loading indicator even when getOrThrow rethrows
                    // a failure.
                    try {
                        postLoadingState(true)
                        runCatching {
                            // A missing PLU or defect name is sent as an empty string and a
                            // missing quantity as 0f.
                            val writeOffDocument = interactor.addWithoutCisToWriteOffDocument(
                                documentId,
                                position.product.plu.orEmpty(),
                                position.defectName.orEmpty(),
                                position.currentQuantity?.toFloat() ?: 0f,
                                position.currentExpirationDate,
                                position.currentProductionDate
                            )
                            // The add result only supplies the positionId; the full position is
                            // found by matching it among the document's positions.
                            val newPosition =
                                interactor.getWriteOffDocumentPositions(documentId)
                                    .find {
                                        it.positionId == writeOffDocument.positionId
                                    }
                            // An unmatched id becomes a failure, so the error analytics fire and
                            // getOrThrow rethrows it.
                            newPosition ?: throw NullPointerException("no position for write-off document")
                        }.also {
                            if (it.isFailure) {
                                // A null positionId means the position had not been saved before,
                                // so a SAVE event is posted as well; the ADD event is posted in
                                // every case.
                                if (currentPosition.positionId == null)
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_EXTERNAL_MARK.eventName)
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_EQ_ERROR.eventName)
                            } else {
                                if (currentPosition.positionId == null)
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_EXTERNAL_MARK.eventName)
                                postAnalyticsEvent(
                                    WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_EQ_SUCCESS.eventName
                                )
                            }
                        }.onSuccess {
                            // Keeps the product data from the edited position on the reloaded one.
                            currentPosition = it.copyProduct(position.product)
                            postUiState(
                                getStateManager().update(
                                    currentPosition
                                )
                            )
                            // With no quantity entered the snackbar reports 1, and with no unit it
                            // uses ProductUnit.ST, e.g. "1 ST".
                            val quantity =
                                position.currentQuantity ?: EXAMPLE_QUANTITY
                            postUiMessage(
                                UiMessage.SnackBar(
                                    getStateManager().addedQuantity(
                                        quantity, position.product.unit ?: ProductUnit.ST
                                    )
                                )
                            )
                        }.getOrThrow()
                    } finally {
                        postLoadingState(false)
                    }
                }
            }
            else -> return
        }
    }

}

private const val EXAMPLE_QUANTITY = 1f
