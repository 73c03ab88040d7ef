package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * View model for the write-off position scan-add screen.
 */
class WriteOffPositionScanAddViewModel : BaseScreenViewModel<
    WriteOffPositionScanAddUIEvent,
    WriteOffPositionScanAddUIState,
    WriteOffPositionScanAddRouteEvent,
    WriteOffPositionScanAddStateManager>("POSITION_SCAN_ADD"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    private val interactor: WriteOffGkInteractor = scope.get()
    /**
     * Kept as the baseline for the back-click comparison against currentPosition.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    private var documentReasonCode: String? = null
    private var scannedBarcode: UiBarcode? = null
    /**
     * Deferred steps held until the user enters dates or passes authorisation, then resumed by the
     * matching event.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager(): WriteOffPositionScanAddStateManager = scope.get()

    override fun handleUIEvent(event: WriteOffPositionScanAddUIEvent) {
        when (event) {
            is WriteOffPositionScanAddUIEvent.BackClick -> handleBackClick()
            is WriteOffPositionScanAddUIEvent.Init -> handleInit(event)
            is WriteOffPositionScanAddUIEvent.AddManuallyClick -> handleAddManuallyClick()
            is WriteOffPositionScanAddUIEvent.AddedExpirationDate -> handleAddedExpirationDate(event)
            is WriteOffPositionScanAddUIEvent.EnteredDates -> handleEnteredDates(event)
            is WriteOffPositionScanAddUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffPositionScanAddUIEvent.Notified -> handleNotified()
            is WriteOffPositionScanAddUIEvent.Complete -> handleComplete()
            is WriteOffPositionScanAddUIEvent.NewBarcode -> handleNewBarcode(event)
            is WriteOffPositionScanAddUIEvent.SettingsClick -> handleSettingsClick()
        }
    }

    private fun handleBackClick() {
        // Any difference from the starting position returns the collected scan data as a result;
        // an unchanged position just navigates back. Both lateinit positions must be assigned
        // before this runs, or Kotlin throws UninitializedPropertyAccessException.
        if (currentPosition != originalPosition) {
            postRouteEvent(WriteOffPositionScanAddRouteEvent.Result.QuantityChanged(positionScanData))
        } else {
            postRouteEvent(WriteOffPositionScanAddRouteEvent.Back)
        }
    }

    private fun handleGkAuthSuccess() {
        // Does nothing when no action is pending. The callback is not cleared here, so a repeated
        // auth success runs it again.
        afterAuthGkSuccess?.invoke()
    }
}
