/*
 * Records one scanned ready-food unit against a write-off document position through the
 * interactor. The first scan creates the position and later scans update it, after which the
 * cached position is replaced by the one returned. Analytics events depend on whether the position
 * was new and on whether a marking code or a shelf life was supplied. currentPosition must be
 * initialised before this runs, and failures are rethrown after being logged.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import java.time.LocalDate
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState

class WriteOffPositionScanAddViewModel(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent, WriteOffPositionScanAddStateManager>(),
    AnalyticsDelegate {

    /** Текущая позиция документа */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    // Creates the ready-food position (or updates it if it already exists) with the scanned
    // marking code or shelf life; the save events are only sent for a newly created position.
    private suspend fun addOrUpdateReadyFoodPosition(cis: String?, shelfLife: LocalDate?) {
        // A null positionId marks a position not yet saved, and it selects the create branch.
        val isNewPosition = currentPosition.positionId == null
        val resultPosition = runCatching {
            if (isNewPosition) {
                // A new position starts at quantity 1f; documentId and plu are force-unwrapped, so
                // a null there throws inside runCatching and goes down the failure path.
                interactor.createPositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.product.plu!!,
                    1f,
                    currentPosition.defectName ?: "",
                    cis,
                    shelfLife,
                )
            } else {
                // Adds one to the counted quantity, e.g. 2f is sent as 3f, and null is treated as
                // 0f, giving 1f.
                interactor.updatePositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.positionId!!,
                    (currentPosition.countedQuantity ?: 0f) + 1f,
                    currentPosition.defectName ?: "",
                    cis,
                    shelfLife,
                )
            }
        }
        resultPosition.onFailure {
            if (isNewPosition) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_READY_FOOD.eventName)
            }
            // cis takes precedence over shelfLife; with both null only the save-error event can
            // fire, and only for a new position.
            if (cis != null) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_DM_ERROR.eventName)
            } else if (shelfLife != null) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_ED_ERROR.eventName)
            }
            // Rethrowing propagates the failure, so getOrThrow below runs only on success.
            throw it
        }

        currentPosition = resultPosition.getOrThrow().let { position ->
            if (isNewPosition) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_READY_FOOD.eventName)
            }

            when {
                cis != null -> postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_DM_SUCCESS.eventName)
                shelfLife != null -> postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_ED_SUCCESS.eventName)
            }
            // currentPosition still holds the previous value here because the assignment happens
            // after let, so its local currentQuantity is carried forward plus one, e.g. 4f becomes
            // 5f; the explicit cast is needed since a mutable property cannot be smart-cast.
            if (currentPosition is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition && position is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition) {
                position.copy(
                    currentQuantity = ((currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).currentQuantity ?: 0f) + 1f
                )
            } else {
                position
            }
        }
    }
}
