/*
 * Saves the quantity and expiration date the user edits for one write-off document position. If
 * the position has no id yet it is created through the interactor, otherwise it is updated. Either
 * way it then posts analytics events, a snackbar and a UI state rebuilt by the state manager.
 * documentId and currentPosition must be set before an edit arrives. When launchWithGKError
 * reports its gk error case, the edit is stored as a retry in afterAuthGkSuccess and the auth
 * screen route is posted.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents.DocumentPositionEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
    stateManager: WriteOffDocumentPositionStateManager,
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<
        WriteOffDocumentPositionUIEvent,
        WriteOffDocumentPositionUIState,
        WriteOffDocumentPositionRouteEvent,
        WriteOffDocumentPositionStateManager
        >(stateManager), AnalyticsDelegate {

    // Defaults to 0 until assigned, and is sent unchanged to both the create and the update call.
    private var documentId: Long = 0
    // Holds a closure that re-runs the last edit with the same event, so a retry resends identical
    // quantity and date.
    private var afterAuthGkSuccess: (() -> Unit)? = null
    // Must be assigned before an edit; reading it earlier throws
    // UninitializedPropertyAccessException inside the launched block.
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    // The generic error handler receives its own retry lambda, which repeats this call with the
    // same event.
    private fun handleQuantityEdited(
        event: WriteOffDocumentPositionUIEvent.QuantityEdited
    ) = launchWithGKError(
        error = { processError(it) { handleQuantityEdited(event) } },
        gkError = {
            afterAuthGkSuccess = { handleQuantityEdited(event) }
            postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
        },
    ) {
        // The finally block clears the loading indicator even when a rethrown failure leaves the
        // block early.
        try {
            postLoadingState(true)
            val savePositionId = currentPosition.positionId
            // A null positionId means the position was never saved on the server, so it must be
            // created rather than updated.
            if (savePositionId == null) {
                val result = runCatching {
                    // plu is force-unwrapped and throws if the product has none; a null defectName
                    // is sent as an empty string and a null quantity as 0f.
                    interactor.createWriteOffDocumentPosition(
                        documentId = documentId,
                        plu = currentPosition.product.plu!!,
                        defectName = currentPosition.defectName ?: "",
                        quantity = event.quantity ?: 0f,
                        expirationDate = event.expirationDate,
                    )
                }

                // Both error events are logged, then the failure is rethrown so the
                // launchWithGKError handlers see it and onSuccess never runs.
                result.onFailure {
                    postAnalyticsEvent(DocumentPositionEvent.SAVE_ERROR_INTERNAL_MARK.eventName)
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_ERROR.eventName)
                    throw it
                }
                result.onSuccess {
                    postAnalyticsEvent(DocumentPositionEvent.SAVE_SUCCESS_INTERNAL_MARK.eventName)
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_SUCCESS.eventName)

                    postUiMessage(UiMessage.SnackBar(stateManager.writeOffQuantitySaved))
                    // Only the black caviar position takes the server's id. For example, a
                    // returned positionId 42 sends the next edit down the update path with 42,
                    // while other types keep a null id and are created again.
                    currentPosition = when (val current = currentPosition) {
                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            current.copy(
                                positionId = it.positionId,
                                countedQuantity = it.countedQuantity,
                                expirationDate = event.expirationDate
                            )
                        }
                        else -> current
                    }
                }
            } else {
                val result = runCatching {
                    interactor.updateWriteOffDocumentPosition(
                        documentId = documentId,
                        positionId = savePositionId,
                        defectName = currentPosition.defectName ?: "",
                        quantity = event.quantity ?: 0f,
                        expirationDate = event.expirationDate
                    )
                }

                // Only the EQ error event is logged on this path.
                result.onFailure {
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_ERROR.eventName)

                    throw it
                }
                result.onSuccess {
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_SUCCESS.eventName)

                    postUiMessage(UiMessage.SnackBar(stateManager.writeOffQuantitySaved))
                    currentPosition = when (val current = currentPosition) {
                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            // positionId is kept as is; only the counted quantity and the date
                            // change.
                            current.copy(
                                countedQuantity = it.countedQuantity,
                                expirationDate = event.expirationDate
                            )
                        }
                        else -> current
                    }
                }
            }
            // Reached only when neither branch threw, so the state shows the saved values.
            postUiState(stateManager.update(currentPosition))
        } finally {
            postLoadingState(false)
        }
    }

}
