package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

/**
 * Screen model for one position of a write-off document. Analytics calls are delegated to
 * AnalyticsDelegateImpl under the WRITE_OFF_GK category, so postAnalyticsEvent needs no extra
 * setup here.
 */
class WriteOffDocumentPositionViewModel : BaseScreenViewModel<
        WriteOffDocumentPositionUIEvent,
        WriteOffDocumentPositionUIState,
        WriteOffDocumentPositionRouteEvent,
        WriteOffDocumentPositionStateManager
        >(
        "DOCUMENT_POSITION"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    // Resolved once, eagerly, from the base class scope when the view model is built, so that
    // scope must already be usable at this point.
    private val interactor: WriteOffGkInteractor = scope.get()

    // Gives the base class its state manager from the same scope the interactor comes from.
    override fun initStateManager(): WriteOffDocumentPositionStateManager {
        return scope.get()
    }


    private var positionChanged: Boolean = false
    private var afterEnterDates: (suspend () -> Unit)? = null
    private var afterAuthGkSuccess: (() -> Unit)? = null
    private var isExpirationDateTask: Boolean = false

    var currentPosition: WriteOffDocumentTypedPosition? = null
    private var originalPosition: WriteOffDocumentTypedPosition? = null
    var documentId: Long = 0L
    private var documentReasonCode: String? = null

    private var defaultDefectName = ""

    override fun handleUIEvent(
        event: WriteOffDocumentPositionUIEvent
    ) {
        // Routes each event type to its own handler. A new event type needs a matching branch
        // here.
        when (event) {
            is WriteOffDocumentPositionUIEvent.BackClick -> handleBackClick()
            is WriteOffDocumentPositionUIEvent.Init -> handleInit(event)
            is WriteOffDocumentPositionUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffDocumentPositionUIEvent.MovementsClick -> handleMovementsClick()
            is WriteOffDocumentPositionUIEvent.QuantityChange -> handleQuantityChange(event)
            is WriteOffDocumentPositionUIEvent.CorrectionClick -> handleCorrectionClick()
            is WriteOffDocumentPositionUIEvent.SumClick -> handleSumClick()
            is WriteOffDocumentPositionUIEvent.AlcoholStampsDeleteClick -> handleAlcoholStampsDeleteClick()
            is WriteOffDocumentPositionUIEvent.ScanClick -> handleScanClick()
            is WriteOffDocumentPositionUIEvent.ReadyClick -> handleReadyClick()
            is WriteOffDocumentPositionUIEvent.SaveClick -> handleSaveClick()
            is WriteOffDocumentPositionUIEvent.PhotoClick -> handlePhotoClick()
            is WriteOffDocumentPositionUIEvent.ScanResult -> handleScanResult(event)
            is WriteOffDocumentPositionUIEvent.PositionScanAddResult -> handlePositionScanAddResult(
                event
            )
            is WriteOffDocumentPositionUIEvent.PositionScanChangeResult -> handlePositionScanChangeResult(
                event
            )
            is WriteOffDocumentPositionUIEvent.PositionScanDeleteResult -> handlePositionScanDeleteResult(
                event
            )
            is WriteOffDocumentPositionUIEvent.DeleteClick -> handleDeleteClick()
            is WriteOffDocumentPositionUIEvent.EditClick -> handleEditClick()
            is WriteOffDocumentPositionUIEvent.QuantityEdited -> handleQuantityEdited(event)
            is WriteOffDocumentPositionUIEvent.CisDeleteClick -> handleCisDeleteClick()
            is WriteOffDocumentPositionUIEvent.CancelClick -> handleCancelClick()
            is WriteOffDocumentPositionUIEvent.AddClick -> handleAddClick()
            is WriteOffDocumentPositionUIEvent.AddManuallyClick -> handleAddManuallyClick()
            is WriteOffDocumentPositionUIEvent.AddedExpirationDate -> handleAddedExpirationDate(event)
            is WriteOffDocumentPositionUIEvent.EnteredDates -> handleEnteredDates(event)
            is WriteOffDocumentPositionUIEvent.EnteredBarcode -> handleEnteredBarcode(event)
        }
    }

    private fun handleInit(event: WriteOffDocumentPositionUIEvent.Init) {
        // The open-screen event is posted before init runs, so it is recorded even if init later
        // throws. Repeated Init events each post it again.
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.OPEN_SCREEN.eventName)
        init(event)
    }
}
