/*
 * Edits one write-off document position: it flattens the current position into scan data and
 * decides what a "ready" or "save" tap does. Every handler branches on the runtime subtype of
 * `currentPosition`, which must be assigned before any of them runs. On "ready", every subtype
 * except manual count follows one rule: a position that already has an id but a counted quantity
 * of exactly zero must be deleted after a confirmation dialog; any other position simply navigates
 * back with a result. Dialog texts come from `stateManager`, and dialogs, UI state and route
 * events go out through the base class's post methods.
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
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

/**
 * The generic arguments tie this screen to its own UI event, UI state, route event and state
 * manager types; the class also implements `AnalyticsDelegate`.
 */
class WriteOffDocumentPositionViewModel
: BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(), AnalyticsDelegate {

    // Builds the scan screen's input from `currentPosition` and the document fields, replacing
    // missing values with defaults. Null PLU, product name and defect name become empty strings, a
    // null counted quantity becomes 0f, and the shelf life is passed as its `toString()` or an
    // empty string. The alcohol-set fields are filled only for `AlcoholSetPosition`, and
    // `currentQuantity` only for the three marking subtypes; every other subtype gets null. For
    // example, a manual-count position with no PLU and no counted quantity yields `plu = ""`,
    // `countedQuantity = 0f` and `currentQuantity = null`. The action lists and the position type
    // are passed as their `name` strings.
    private fun getPositionScanData(): WriteOffPositionScanData {
        return WriteOffPositionScanData(
            documentId = documentId,
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionCodeType = currentPosition.positionType.name,
            plu = currentPosition.product.plu.orEmpty(),
            productName = currentPosition.product.name.orEmpty(),
            countedQuantity = currentPosition.countedQuantity ?: 0f,
            shelfLifeDateFormatted = currentPosition.productShelfLife?.toString().orEmpty(),
            defectName = currentPosition.defectName.orEmpty(),
            alcoholSet = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.currentScannedStamps,
            sizeOfAlcoholSet = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
            currentQuantity = when (val position = currentPosition) {
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> position.currentQuantity
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> position.currentQuantity
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.currentQuantity
                else -> null
            },
            positionMarkingActions = currentPosition.positionMarkingActions.map { it.name },
            positionAlcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            unit = currentPosition.product.unit,
        )
    }

    // Read by every handler here and by the scan-data builder; reading it before assignment throws
    // `UninitializedPropertyAccessException`.
    lateinit var currentPosition: WriteOffDocumentTypedPosition
    // Stays 0 until assigned, and is copied into the scan data as is.
    var documentId: Long = 0
    // Null unless assigned; in this class it is only passed on to the scan data.
    private var documentReasonCode: String? = null

    // Decides whether "ready" leaves the screen directly or first asks to delete a position that
    // would remain in the document with zero quantity.
    private fun handleReadyClick() {
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // Manual-count positions are never checked for zero quantity here.
                navigateWithResult()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // A non-null id means the position is already stored in the document. A new
                // position with zero quantity has no id, so it skips the dialog and navigates. The
                // comparison is an exact float equality with 0f, so a quantity such as 0.001f
                // counts as non-zero.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.getThisPositionWillBeRemovedFromDocument(),
                            message = stateManager.getPositionWithZeroQuantityCannotExistInWriteOffDocument(),
                            positiveButtonText = stateManager.getConfirm(),
                            negativeButtonText = stateManager.getCancel(),
                            onConfirmClick = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    // The route event is posted only from the deletion callback,
                                    // so the screen closes only after `deletePosition` reports
                                    // back. Cancelling the dialog leaves the user on the screen.
                                    postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(isDeleted = true))
                                }
                            }
                        )
                    )
                } else {

                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // Stamps in `currentScannedStamps` belong to a set that is only partly scanned.
                // Before the position can be finished, the user must agree to drop that set.
                if (position.currentScannedStamps.isNotEmpty()) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.getPayAttention(),
                            message = stateManager.getNotScannedAllStampsInCurrentSet() + ". " + stateManager.getThisAlcoholSetWillNotBeAddedToWriteOff(),
                            positiveButtonText = stateManager.getConfirm(),
                            negativeButtonText = stateManager.getCancel(),
                            onConfirmClick = {
                                (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.clear()
                                postUiState(stateManager.update(currentPosition))
                                if (position.positionId != null && position.countedQuantity == 0f) {
                                    // This is nested in the first dialog's confirm callback, after
                                    // the stamps were cleared and the new state was posted. A
                                    // stored zero-quantity set position therefore needs two
                                    // confirmations before it is deleted. If the first dialog is
                                    // cancelled, the stamps are kept and nothing else happens.
                                    postUiMessage(
                                        UiMessage.ConfirmationDialog(
                                            title = stateManager.getThisPositionWillBeRemovedFromDocument(),
                                            message = stateManager.getPositionWithZeroQuantityCannotExistInWriteOffDocument(),
                                            positiveButtonText = stateManager.getConfirm(),
                                            negativeButtonText = stateManager.getCancel(),
                                            onConfirmClick = {
                                                deletePosition(
                                                    position.positionId
                                                ) {
                                                    postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(isDeleted = true))
                                                }
                                            }
                                        )
                                    )
                                } else {
                                    // This runs after the partial set was discarded, so the result
                                    // reflects the position without those stamps.
                                    navigateWithResult()
                                }
                            }
                        )
                    )
                } else {
                    // With no partial set pending, the same zero-quantity rule applies as for a
                    // single alcohol position.
                    if (position.positionId != null && position.countedQuantity == 0f) {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                title = stateManager.getThisPositionWillBeRemovedFromDocument(),
                                message = stateManager.getPositionWithZeroQuantityCannotExistInWriteOffDocument(),
                                positiveButtonText = stateManager.getConfirm(),
                                negativeButtonText = stateManager.getCancel(),
                                onConfirmClick = {
                                    deletePosition(
                                        position.positionId
                                    ) {
                                        postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(isDeleted = true))
                                    }
                                }
                            )
                        )
                    } else {
                        navigateWithResult()
                    }
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // The ready-food, black-caviar and external-marking branches repeat the same check
                // and dialog. A change to the rule has to be made in each of them.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.getThisPositionWillBeRemovedFromDocument(),
                            message = stateManager.getPositionWithZeroQuantityCannotExistInWriteOffDocument(),
                            positiveButtonText = stateManager.getConfirm(),
                            negativeButtonText = stateManager.getCancel(),
                            onConfirmClick = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(isDeleted = true))
                                }
                            }
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.getThisPositionWillBeRemovedFromDocument(),
                            message = stateManager.getPositionWithZeroQuantityCannotExistInWriteOffDocument(),
                            positiveButtonText = stateManager.getConfirm(),
                            negativeButtonText = stateManager.getCancel(),
                            onConfirmClick = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(isDeleted = true))
                                }
                            }
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // External-marking positions follow the same rule: a stored position with zero
                // quantity is deleted only after confirmation, otherwise it navigates with a
                // result.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.getThisPositionWillBeRemovedFromDocument(),
                            message = stateManager.getPositionWithZeroQuantityCannotExistInWriteOffDocument(),
                            positiveButtonText = stateManager.getConfirm(),
                            negativeButtonText = stateManager.getCancel(),
                            onConfirmClick = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(isDeleted = true))
                                }
                            }
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }
        }
    }

    // Only manual-count positions are saved from here. Every other subtype ignores the save tap.
    private fun handleSaveClick() {
        // The event is logged before the subtype check, so save taps are recorded even for
        // subtypes that do nothing.
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_CLICK.eventName)
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // A null manual quantity is saved as 0f. The route result carries the id of the
                // position passed to the callback, and `!!` throws if that id is null.
                savePosition(position.quantity ?: 0f) { createdPosition ->
                    postRouteEvent(routeEvent = WriteOffDocumentPositionRouteEvent.Result(createdPosition.positionId!!))
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> Unit
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> Unit
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> Unit
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> Unit
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> Unit
        }
    }

}
