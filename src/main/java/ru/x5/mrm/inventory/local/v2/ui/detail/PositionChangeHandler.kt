/*
 * After a position changes, refreshes the document detail screen and reports the deletion. The
 * handler sets the view model's executeAction and runs it straight away. That action first updates
 * and reloads the participants, then sorts and filters the inventory, rebuilds the UI state
 * through the state manager, and shows a snackbar.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.core.exception.handler.UiMessage

internal class PositionChangeHandler(
    private val model: LocalInventoryDocumentDetailViewModel,
    private val stateManager: LocalInventoryDocumentDetailStateManager
) {

    suspend fun run() {
        model.executeAction = {
            model.addOrUpdateParticipantIfNeedAndReloadParticipants {
                // This callback requires model.inventory to be non-null, or the !! throws. The
                // inventory is sorted before it is filtered.
                model.postUiState(
                    stateManager.update(
                        model.filtering(model.sorting(model.inventory!!)),
                        model.sorting,
                        model.isFinishCalculationEnabled()
                    )
                )
                // The snackbar is posted after the new state, so the message appears on the
                // already refreshed list.
                model.postUiMessage(UiMessage.SnackBar(stateManager.positionDeleted))
            }
        }
        // The lambda is stored before it is invoked, so executeAction still holds this action
        // after run returns.
        model.executeAction?.invoke()
    }
}
