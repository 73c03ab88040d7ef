/*
 * Drives the screen for one position of a write-off document. It keeps the position as loaded and
 * a working copy that UI events change in place, and it republishes UI state through the state
 * manager after each change. On back navigation it branches by position subtype; a saved position
 * with a counted quantity of zero is offered for deletion before the screen closes. Stamp
 * additions that need GK authorization are stored as a callback and run once the auth screen
 * reports success. Both positions are lateinit, so they must be assigned before any handler here
 * runs.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

/**
 * The generic arguments fix the UI event, UI state, route event and state manager types that the
 * base screen view model works with; stateManager supplies both the dialog strings and the UI
 * state built from a position.
 */
class WriteOffDocumentPositionViewModel : BaseScreenViewModel<
        WriteOffDocumentPositionUIEvent,
WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {

    /**
     * Baseline compared with currentPosition using !=, so what navigateWithResult reports depends
     * on how the position types define equality.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition
    /**
     * Working copy changed in place by quantity edits and by clearing stamps; reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * When true, navigateWithResult skips the quantity comparison and decides removal only from a
     * null positionId.
     */
    private var positionChanged: Boolean = false
    /**
     * Pending action run by handleGkAuthSuccess. Each new auth request overwrites it, so only the
     * most recent stamp resumes, and it stays set after it runs.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // Error handler for adding a CIS or alcohol stamp: retries the same stamp via processError
    private fun onAddCisOrAlcoholStampError(cisOrAlcoholStamp: String, throwable: Throwable): Throwable {
        // The retry lambda repeats the whole add-and-save flow for the same stamp; the Throwable
        // returned is whatever processError gives back.
        return processError(throwable, {
            addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp)
        })
    }

    // Remembers the stamp to add after a successful GK authorization and opens the auth screen
    private fun onAddCisOrAlcoholStampGkAuth(cisOrAlcoholStamp: String) {
        // The closure captures the stamp, so the addition resumes with the same value after the
        // auth screen returns.
        afterAuthGkSuccess = {
            addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp)
        }
        postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no auth-gated action has been recorded.
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Every branch ends in navigateWithResult or a confirmation dialog, and ManualCountPosition
     * skips the zero-quantity check. In the deletion dialogs, navigation with
     * positionHasBeenRemoved = true happens only in the callback passed to deletePosition.
     * Pressing cancel keeps the user on the screen.
     */
    private fun handleBackClick() {
        when(currentPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition
                // A non-null id means the position is already in the document. The Float is
                // compared exactly with zero, so 0.0f opens the removal prompt, while a null
                // quantity or a position without an id goes to normal navigation.
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        onOkPressed = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        okText = stateManager.confirm,
                        cancelText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                // Stamps left in the current set produce a warning first. Confirming discards
                // them, republishes state, and only then runs the same zero-quantity check as the
                // other types, so the user can see two dialogs in a row.
                if (typedPosition.currentScannedStamps.isNotEmpty()) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.payAttention,
                        message = stateManager.notScannedAllStampsInCurrentSet + ". " + stateManager.thisAlcoholSetWillNotBeAddedToWriteOff,
                        onOkPressed = {
                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).also {
                                // This cast refers to the same object as typedPosition, so the
                                // cleared stamps are seen by the positionId and countedQuantity
                                // checks that follow.
                                it.currentScannedStamps.clear()
                            }
                            postUiState(stateManager.update(currentPosition))
                            if (typedPosition.positionId != null
                                && typedPosition.countedQuantity == 0f) {
                                postUiMessage(UiMessage.ConfirmationDialog(
                                    title = stateManager.thisPositionWillBeRemovedFromDocument,
                                    message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                                    onOkPressed = {
                                        deletePosition(typedPosition.positionId!!) {
                                            postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                                positionHasBeenRemoved = true,
                                            ))
                                        }
                                    },
                                    okText = stateManager.confirm,
                                    cancelText = stateManager.cancel,
                                ))
                            } else {
                                navigateWithResult()
                            }
                        },
                        okText = stateManager.confirm,
                        cancelText = stateManager.cancel,
                    ))
                } else {
                    // With no pending stamps, the flow is the same as for the other stamp-based
                    // types.
                    if (typedPosition.positionId != null
                        && typedPosition.countedQuantity == 0f) {
                        postUiMessage(UiMessage.ConfirmationDialog(
                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                            onOkPressed = {
                                deletePosition(typedPosition.positionId!!) {
                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                        positionHasBeenRemoved = true,
                                    ))
                                }
                            },
                            okText = stateManager.confirm,
                            cancelText = stateManager.cancel,
                        ))
                    } else {
                        navigateWithResult()
                    }
                }
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        onOkPressed = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        okText = stateManager.confirm,
                        cancelText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        onOkPressed = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        okText = stateManager.confirm,
                        cancelText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // Manual count positions go straight to the result, even when their quantity is
                // zero.
                navigateWithResult()
            }
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        onOkPressed = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        okText = stateManager.confirm,
                        cancelText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
        }
    }

    /**
     * Builds the Result route event from positionChanged and from comparing the working copy with
     * the baseline.
     */
    private fun navigateWithResult() {
        if (positionChanged) {
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.Result(
                    positionIdForChangedPosition = if (currentPosition != originalPosition) {
                        currentPosition.positionId
                    } else null,
                    positionHasBeenRemoved = currentPosition.positionId == null,
                )
            )
        } else {
            // With the flag clear, a changed copy gets its removal flag from the quantities, and
            // an unchanged one sends an empty Result with default arguments.
            if (currentPosition != originalPosition) {
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result(
                        positionIdForChangedPosition = currentPosition.positionId,
                        positionHasBeenRemoved = if (currentPosition.positionId == null) {
                            true
                        } else if (originalPosition.countedQuantity == null) {
                            true
                        } else if (currentPosition.countedQuantity == null) {
                            true
                        } else currentPosition.countedQuantity!! <= originalPosition.countedQuantity!!,
                    )
                )
            } else {
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result()
                )
            }
        }
    }

    private fun handleMovementsClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.MOVEMENTS_CLICK.eventName)
        // plu is force-unwrapped, so a product without a PLU throws NullPointerException here,
        // after the analytics event has already been posted.
        postRouteEvent(WriteOffDocumentPositionRouteEvent.Movements(
            plu = currentPosition.product.plu!!
        ))
    }

    private fun handleQuantityChange(uiEvent: WriteOffDocumentPositionUIEvent.QuantityChange) {
        // Only manual count and external marking positions accept a typed quantity, and each keeps
        // it in a different field; the stamp-driven types ignore the event.
        when(currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition).quantity = uiEvent.quantity
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).currentQuantity = uiEvent.quantity
            }
            is WriteOffDocumentTypedPosition.AlcoholPosition,
            is WriteOffDocumentTypedPosition.AlcoholSetPosition,
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition,
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
            }
        }
        // State is republished even when the event was ignored, so the UI is rebuilt from the
        // unchanged position.
        postUiState(stateManager.update(currentPosition))
    }

}
