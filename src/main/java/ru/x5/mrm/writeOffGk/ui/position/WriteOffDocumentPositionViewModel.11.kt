/*
 * Keeps one typed write-off document position and merges results from the scan screen into it,
 * posting a fresh UI state from the state manager after each merge. Add and delete results copy
 * scan data into the position. A change result marks the position as changed and re-runs init with
 * the new data. Deleting asks for confirmation, deletes by position id and then routes back with a
 * result that asks for an update. The data matrix dialog turns scan availability on while it is
 * open and off again however it closes.
 */
package ru.x5.mrm.writeOffGk.ui.position

import android.app.Application
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

/**
 * Binds the base screen view model to this screen's event, state, route and state manager types,
 * and mixes in AnalyticsDelegate so click handlers can post analytics events.
 */
internal class WriteOffDocumentPositionViewModel(
    app: Application,
) : BaseScreenViewModel<
    WriteOffDocumentPositionUIEvent,
    WriteOffDocumentPositionUIState,
    WriteOffDocumentPositionRouteEvent,
    WriteOffDocumentPositionStateManager,
    >(app),
    AnalyticsDelegate {

    /**
     * Must hold a value before updateFromResult or the delete confirmation reads it; Kotlin throws
     * UninitializedPropertyAccessException on a read before the first assignment.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * Set to true only when a scan change result reinitializes the screen.
     */
    private var positionChanged = false

    /**
     * Applies the scan screen result to the current position; manual count positions are left unchanged.
     */
    private fun updateFromResult(positionScanData: WriteOffPositionScanData) {
        // Each branch copies the position with scan values. Action strings are matched to enum
        // entries by exact name, and mapNotNull drops any name with no match, so three names with
        // one unknown give two actions. For alcohol sets, a null stamp set becomes an empty
        // mutable set, not null.
        currentPosition = when (currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // Manual count positions ignore the scan data entirely, but the state is still
                // reposted below.
                currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
            }
            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                    positionId = positionScanData.positionId,
                    countedFromScanDataMatrix = positionScanData.countedQuantity,
                    actions = positionScanData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                    positionId = positionScanData.positionId,
                    countedFromScanDataMatrix = positionScanData.countedQuantity,
                    markingList = positionScanData.currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                    actions = positionScanData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).copy(
                    positionId = positionScanData.positionId,
                    countedFromScanDataMatrix = positionScanData.countedQuantity,
                    scanDataMatrixEntireWeight = positionScanData.currentQuantity,
                    actions = positionScanData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).copy(
                    positionId = positionScanData.positionId,
                    quantityFromScanDataMatrix = positionScanData.countedQuantity,
                    scanDataMatrixEntireWeight = positionScanData.currentQuantity,
                    actions = positionScanData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy(
                    positionId = positionScanData.positionId,
                    quantityFromScanDataMatrix = positionScanData.countedQuantity,
                    scanDataMatrixEntireWeight = positionScanData.currentQuantity,
                    actions = positionScanData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                    },
                    stacks = positionScanData.stacks?.map {
                        // Each scanned stack is rebuilt field by field; if the scan data has no
                        // stacks, the position's stacks become null.
                        WriteOffDocumentPositionMarkingStack(
                            productionDate = it.productionDate,
                            expirationDate = it.expirationDate,
                            addedWithDM = it.addedWithDM,
                            countedQuantity = it.countedQuantity,
                        )
                    },
                )
            }
        }

        // Runs for every branch, so the UI always reflects the position just assigned.
        postUiState(stateManager.update(currentPosition))
    }

    /**
     * The caller's action runs only from the add-without-DM button, and only after scan
     * availability has been switched back off.
     */
    private fun showScanDataMatrixDialog(action: () -> Unit) {
        // Switched on first so that scanning is allowed while the dialog is showing; cancel,
        // dismiss and the action button each switch it off.
        postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = true))
        postUiMessage(
            message = UiMessage.ActionDialog(
                title = stateManager.toScanDataMatrix,
                text = stateManager.toCountOrAddItemYouMustScanDM,
                cancel = stateManager.cancel,
                onCancel = { postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false)) },
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        name = stateManager.addWithoutDM,
                        action = {
                            postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false))
                            action()
                        },
                    ),
                ),
                onDismiss = { postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false)) },
            ),
        )
    }

    /**
     * The same scan data is applied twice when addWithoutCis is set. The second pass rewrites
     * every copied field from the scan values and posts state again, so those fields hold the scan
     * values even if addWithoutCis changed currentPosition in between.
     */
    private fun handlePositionScanAddResult(event: WriteOffDocumentPositionUIEvent.PositionScanAddResult) {
        updateFromResult(event.positionScanData)
        if (event.positionScanData.addWithoutCis) {
            addWithoutCis()
        }

        updateFromResult(event.positionScanData)
    }

    private fun handlePositionScanChangeResult(event: WriteOffDocumentPositionUIEvent.PositionScanChangeResult) {
        // Set before init so the flag is already true while init handles the new data.
        positionChanged = true
        init(
            WriteOffDocumentPositionUIEvent.Init(
                data = event.data,
            ),
        )
    }

    /**
     * Delete results take the same merge path as add results, with no extra step.
     */
    private fun handlePositionScanDeleteResult(event: WriteOffDocumentPositionUIEvent.PositionScanDeleteResult) {
        updateFromResult(event.positionScanData)
    }

    /**
     * The analytics event is posted on the click itself, before confirmation, so it is counted
     * even if the user cancels.
     */
    private fun handleDeleteClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_POSITION_CLICK.eventName)
        postUiMessage(
            UiMessage.ConfirmationDialog(
                text = stateManager.areYouSureWantToDeleteWriteOffDocumentPosition,
                positiveButtonText = stateManager.delete,
                negativeButtonText = stateManager.cancel,
                onPositiveButtonClick = {
                    deletePosition(currentPosition.positionId!!) {
                        // Posted only from deletePosition's callback; the !! on positionId throws
                        // if the position has no id when the user confirms.
                        postRouteEvent(
                            routeEvent = WriteOffDocumentPositionRouteEvent.Result(isNeedUpdate = true),
                        )
                    }
                },
            ),
        )
    }
}
