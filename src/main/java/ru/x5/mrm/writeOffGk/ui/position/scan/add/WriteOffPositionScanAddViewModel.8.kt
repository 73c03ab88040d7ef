/*
 * Holds the write-off position being filled on the scan-add screen and turns each scanned internal
 * marking into a call to the interactor. The call creates a new position or updates the stored
 * one. Each result replaces `currentPosition`, so one scan's outcome decides how the next scan is
 * handled. Success and failure are both reported to analytics.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState

/**
 * The base class supplies the screen's event, state and route types, and `AnalyticsDelegate`
 * supplies `postAnalyticsEvent`.
 */
class WriteOffPositionScanAddViewModel(
    private val interactor: WriteOffGkInteractor
) :
    BaseScreenViewModel<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent, WriteOffPositionScanAddStateManager>(),
    AnalyticsDelegate {

    /**
     * Must be assigned before a scan is handled, or reading it throws
     * `UninitializedPropertyAccessException`. Only a successful create or update replaces it.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    // Creates a position for the scanned internal marking or adds it to the current position,
    // reports the outcome to analytics and rethrows any failure.
    private suspend fun addOrUpdateInternalMarkingPosition(cis: String) {
        // A null `positionId` means the position has not been stored yet, so the scan creates it
        // with a quantity of one.
        if (currentPosition.positionId == null) {
            runCatching {
                val quantity = 1f
                val productDefect = currentPosition.defectName ?: ""
                // A null `documentId` or `plu` throws inside `runCatching` and takes the failure
                // path. A shelf-life string that is absent or fails to parse is sent as null.
                interactor.createPositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.product.plu!!,
                    quantity,
                    productDefect,
                    cis,
                    currentPosition.productShelfLife
                        ?.let { parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM)?.toLocalDate() }
                )
            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                // Rethrowing after the analytics events lets the caller still see the failure.
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it
            }

        } else {
            runCatching {
                // Adds one scanned unit to the counted quantity, so 3 becomes 4 and null becomes
                // 1.
                val quantity = (currentPosition.countedQuantity ?: 0f) + 1f
                val productDefect = currentPosition.defectName ?: ""
                interactor.updatePositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.positionId!!,
                    quantity,
                    productDefect,
                    cis
                )

            }.onFailure {
                // An update failure reports only the DM error event, not the save error.
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                // Keeping the returned position makes the next scan count from its updated
                // quantity.
                currentPosition = it
            }
        }
    }
}
