package ru.x5.mrm.writeOffGk.ui.position.scan.add

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState

/**
 * Holds one position being edited, updates it through the interactor, and keeps the UI state in
 * step by passing each new position to the state manager; analytics go to the WRITE_OFF_GK
 * category.
 */
class WriteOffPositionScanAddViewModel(
    private val interactor: WriteOffGkInteractor,
) :
    BaseScreenViewModel<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent, WriteOffPositionScanAddStateManager>(),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    // положение, которое редактируется
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Retry action stored when a GK error sends the user to the auth screen, so the interrupted
     * step can run again after a successful login.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Suspend action run once dates are entered; if it is null, entering dates only updates the
     * position.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    /**
     * Does nothing unless the current position is an external-marking one; a null documentId is
     * sent as 0.
     */
    private suspend fun addCis(cis: String) {
        (currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return)
            .apply {
                val allPositions = kotlin.runCatching {
                    // The add call returns only a position id, so the full position is found in a
                    // fresh list afterwards.
                    val writeOffProduct = interactor.addCisToWriteOffDocument(
                        documentId = documentId ?: 0L,
                        productPlu = product.plu.orEmpty(),
                        defectTypeCode = defectName.orEmpty(),
                        cis = cis,
                        currentExpirationDate = currentExpirationDate,
                        currentProductionDate = currentProductionDate,
                    )

                    val positions = interactor.getWriteOffDocumentPositions(
                        documentId = documentId ?: 0L,
                    )

                    // If the reloaded list has no position with the returned id, the step counts
                    // as failed and is reported through onFailure.
                    return@runCatching positions.find { it.positionId == writeOffProduct.positionId }
                        ?: throw NullPointerException("no position for write-off document")
                }.onFailure {
                    // A null positionId means the position was new, so the save result is reported
                    // in addition to the mark result.
                    if (positionId == null) postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_EXTERNAL_MARK.eventName)
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_EXTERNAL_MARK_DM_ERROR.eventName)
                }.onSuccess {
                    if (positionId == null) postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_EXTERNAL_MARK.eventName)
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_EXTERNAL_MARK_DM_SUCCESS.eventName)
                    // The reloaded position takes the current product via copyProduct before it
                    // replaces the edited one.
                    currentPosition = it.copyProduct(product)
                    postUiState(stateManager.update(currentPosition))
                }.getOrThrow()
            }
    }


    private fun handleAddManuallyClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_MANUALLY_CLICK.eventName)
        // Manual entry logs the click and then opens expiration date entry.
        postRouteEvent(WriteOffPositionScanAddRouteEvent.AddExpirationDate)
    }


    private fun handleAddedExpirationDate(event: WriteOffPositionScanAddUIEvent.AddedExpirationDate) {
        launchWithGKError(
            mapToWriteOffThrowable = { processError(it) { handleAddedExpirationDate(event) } },
            withGKError = {
                afterAuthGkSuccess = { handleAddedExpirationDate(event) }
                postRouteEvent(WriteOffPositionScanAddRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                addOrUpdateReadyFoodPosition(null, event.expirationDate)
                postUiState(stateManager.update(currentPosition))
            } finally {
                postLoadingState(false)
            }
        }
    }


    private fun handleEnteredDates(event: WriteOffPositionScanAddUIEvent.EnteredDates) {
        (currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return)
            .apply { currentPosition = copy(expirationDate = event.expirationDate) }
        launch {
            afterEnterDates?.invoke()
        }
    }

}
