/*
 * A screen model for seal install and remove actions. On Init it starts a flow collection of
 * filtered actions with their pending flags and triggers a fetch. It routes clicks to the details,
 * filter and scan screens, and sends pending actions one by one. Three mutable fields carry state
 * across route round-trips: filter, scanState and sealActionsJob. A scan flow must start with an
 * install or remove click, which sets scanState. The later ScanResult and CreateActionResult
 * events read that scanState to choose what to do.
 */
package ru.x5.mrm.sealing.actions

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.sealing.SealingAnalyticsEvent
import ru.x5.mrm.sealing.actions.model.ScanState
import ru.x5.mrm.sealing.actions.model.ScanTarget
import ru.x5.mrm.sealing.actions.model.SealActionsRouteEvent
import ru.x5.mrm.sealing.actions.model.SealActionsUIEvent
import ru.x5.mrm.sealing.actions.model.SealActionsUIState
import ru.x5.mrm.sealing.domain.CreateSealActionInteractor
import ru.x5.mrm.sealing.domain.SealActionInteractor
import ru.x5.mrm.sealing.domain.model.Filter
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Calls to postAnalyticsEvent go through the delegate built with the SEAL_CONTROL category.
 */
class SealActionsViewModel :
    BaseScreenViewModel<SealActionsUIEvent, SealActionsUIState, SealActionsRouteEvent, SealActionsStateManager>(
        "SEAL_ACTIONS"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SEAL_CONTROL) {

    /**
     * Each dependency is resolved from scope on first use and then kept.
     */
    private val interactor by lazy { scope.get<SealActionInteractor>() }
    private val createSealActionInteractor by lazy { scope.get<CreateSealActionInteractor>() }
    private val userProvider by lazy { scope.get<UserProvider>() }

    /**
     * This is read again on every access, and the !! throws NullPointerException when the provider
     * returns no role.
     */
    private val role: Role get() = userProvider.getRole()!!

    /**
     * This is the current filter. It is passed to the subscription, the fetch and the Filter
     * route, and only onFilterResult replaces it.
     */
    private var filter = Filter()
    /**
     * This state lives between route events. A click sets the action type, scan results add the
     * sheet number and seal numbers, and the create result reads the type back.
     */
    private var scanState = ScanState()
    /**
     * This holds the active collection so that re-subscribing can cancel it first.
     */
    private var sealActionsJob: Job? = null

    override fun initStateManager(): SealActionsStateManager = scope.get()

    override fun handleUIEvent(event: SealActionsUIEvent) {
        when (event) {

            is SealActionsUIEvent.Init -> {
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
                handleLoadEvent()
            }

            is SealActionsUIEvent.SealActionClicked -> {
                postAnalyticsEvent(SealingAnalyticsEvent.SEAL_ACTION_DETAILS_CLICK.eventName)
                postRouteEvent(SealActionsRouteEvent.Details(event.sealActionId))
            }

            is SealActionsUIEvent.FilterClick ->
                postRouteEvent(SealActionsRouteEvent.Filter(filter.date, filter.accompanyingSheetNumber, filter.sealNumber))

            is SealActionsUIEvent.InstallSealClicked -> {
                postAnalyticsEvent(SealingAnalyticsEvent.SEAL_INSTALL_CLICK.eventName)
                handleInstallSealClickedEvent()
            }

            is SealActionsUIEvent.RemoveSealClicked -> {
                postAnalyticsEvent(SealingAnalyticsEvent.SEAL_REMOVE_CLICK.eventName)
                handleRemoveSealClickedEvent()
            }

            is SealActionsUIEvent.BackClick -> postRouteEvent(SealActionsRouteEvent.Back)

            is SealActionsUIEvent.SendPendingSealsClick -> {
                postAnalyticsEvent(SealingAnalyticsEvent.PENDING_SEAL_ACTIONS_SEND_CLICK.eventName)
                handleSendPendingClickedEvent()
            }
            is SealActionsUIEvent.ScanResult -> onScanResult(event)
            is SealActionsUIEvent.FilterResult -> onFilterResult(event)
            is SealActionsUIEvent.CreateActionResult -> onCreateActionResult()
        }
    }

    /**
     * Only the action type is set, so the scan target comes from ScanState's default.
     */
    private fun handleRemoveSealClickedEvent() {
        scanState = ScanState(
            sealActionType = SealActionType.REMOVE
        )

        openScanByState(scanState)
    }

    /**
     * Distribution-center employees go straight to the seal scan. Other roles scan an accompanying
     * sheet first and reach the seal scan through the confirmation dialog.
     */
    private fun handleInstallSealClickedEvent() {
        val scanTarget =
            if (role.isDistributionCenterEmployee()) ScanTarget.SEALS else ScanTarget.ACCOMPANYING_SHEET

        scanState = ScanState(
            scanTarget = scanTarget,
            sealActionType = SealActionType.INSTALL
        )

        openScanByState(scanState)
    }

    /**
     * A scanState without an action type shows no snackbar.
     */
    private fun onCreateActionResult() {
        val message = when (scanState.sealActionType) {
            SealActionType.INSTALL -> stateManager.sealsInstalled
            SealActionType.REMOVE -> stateManager.sealsRemovedScanPalletsForAcceptance
            else -> return
        }

        postUiMessage(UiMessage.SnackBar(message))
    }

    private fun onScanResult(event: SealActionsUIEvent.ScanResult) {
        // A local snapshot keeps these reads consistent, because the handlers called below
        // reassign the field.
        val scanState = scanState

        val scanTarget = scanState.scanTarget
        val sealActionType = scanState.sealActionType
        val accompanyingSheetNumber = scanState.accompanyingSheetNumber

        // A scan result that arrives before any install or remove click is ignored.
        if (sealActionType == null) return

        when (scanTarget) {

            ScanTarget.ACCOMPANYING_SHEET -> {
                // Only the first scanned barcode is used, and an empty list does nothing.
                event.barcodes.firstOrNull()?.let { handleAccompanyingSheetScanFinished(it) }
            }

            ScanTarget.SEALS -> {
                if (sealActionType == SealActionType.INSTALL) {
                    postAnalyticsEvent(SealingAnalyticsEvent.SEAL_INSTALL_SEAL_SCAN.eventName)
                } else if (sealActionType == SealActionType.REMOVE) {
                    postAnalyticsEvent(SealingAnalyticsEvent.SEAL_REMOVE_SEAL_SCAN.eventName)
                }
                handleSealsScanFinished(event.barcodes, accompanyingSheetNumber, sealActionType)
            }
        }
    }

    /**
     * The filter is updated with copy, so fields not set from the event keep their values.
     */
    private fun onFilterResult(event: SealActionsUIEvent.FilterResult) {
        filter = filter.copy(
            date = event.date,
            accompanyingSheetNumber = event.accompanyingSheetNumber,
            sealNumber = event.sealNumber
        )
        postUiState(stateManager.updateFilter(filter))
        // The subscription captures filter when it is launched, so it must be restarted to observe
        // the new values before the fetch.
        subscribeOnSealActions()
        fetchSealActions()
    }

    private fun handleSealsScanFinished(
        barcode: List<UiBarcode>,
        accompanyingSheetNumber: String?,
        sealActionType: SealActionType
    ) {
        // With no barcodes, scanState is left unchanged and no route is posted.
        if (barcode.isEmpty()) return

        // Seal numbers are sorted by value, so scanned ["B2", "A1"] are sent as ["A1", "B2"].
        scanState = scanState.copy(
            sealNumbers = barcode.sortedBy { it.value }.map { it.value }
        )

        postRouteEvent(
            SealActionsRouteEvent.CreateOperation(
                actionType = sealActionType,
                accompanyingSheetNumber = accompanyingSheetNumber,
                sealNumbers = scanState.sealNumbers
            )
        )
    }

    private fun handleAccompanyingSheetScanFinished(barcode: UiBarcode) {
        val scannedAccompanyingSheetNumber = barcode.value

        // The sheet number is kept so that handleSealsScanFinished can pass it to CreateOperation
        // after the seal scan.
        scanState = scanState.copy(accompanyingSheetNumber = scannedAccompanyingSheetNumber)

        // The flow continues only when the dialog action is pressed.
        postUiMessage(
            UiMessage.SimpleDialog(
                message = stateManager.getAccompanyingSheetScannedMessage(
                    scannedAccompanyingSheetNumber
                ),
                action = { handleAccompanyingSheetScanDialogActionClickedEvent() },
            )
        )
    }

    private fun handleAccompanyingSheetScanDialogActionClickedEvent() {
        // Switching the target makes openScanByState post SealsScan, and the next ScanResult then
        // takes the seals branch.
        scanState = scanState.copy(scanTarget = ScanTarget.SEALS)
        openScanByState(scanState)
    }

    /**
     * The route is picked by target alone. The action type is forwarded so the scan screen knows
     * the operation.
     */
    private fun openScanByState(scanState: ScanState) {
        when (scanState.scanTarget) {
            ScanTarget.ACCOMPANYING_SHEET ->
                postRouteEvent(SealActionsRouteEvent.AccompanyingSheetScan(scanState.sealActionType))
            ScanTarget.SEALS ->
                postRouteEvent(SealActionsRouteEvent.SealsScan(scanState.sealActionType))
        }
    }

    private fun handleLoadEvent() {
        subscribeOnSealActions()
        fetchSealActions()
    }

    private fun subscribeOnSealActions() {
        // The previous collection is cancelled so that emissions for an old filter cannot
        // overwrite the UI.
        sealActionsJob?.cancel()
        sealActionsJob = launch {
            interactor.subscribeOnSealActionsWithPending(
                actionTypes = listOf(SealActionType.INSTALL, SealActionType.REMOVE),
                filter = filter
            ).collect { sealActionsWithDateAndPending ->
                if (filter.isActive && sealActionsWithDateAndPending.isEmpty()) {
                    // The not-found dialog appears only when a filter is active and nothing
                    // matched. An unfiltered empty list just updates the state.
                    postUiMessage(UiMessage.SimpleDialog(message = stateManager.notFoundMessage))
                }
                // Number of actions not yet sent, over all dates
                val pendingSealsCount =
                    sealActionsWithDateAndPending.sumOf { date ->
                        date.sealActions.count { it.isPending }
                    }

                // The state manager receives the grouped actions and the pending total. For
                // example, dates with 2 and 1 pending actions give 3.
                postUiState(
                    stateManager.update(
                        sealActions = sealActionsWithDateAndPending,
                        pendingSealCount = pendingSealsCount
                    )
                )
            }
        }
    }

    /**
     * On error, the exception is rethrown with a retry action that calls fetchSealActions again.
     * The finally block clears loading on both success and failure.
     */
    private fun fetchSealActions(): Job = launchWithError(
        onError = { throw it.addAction { fetchSealActions() } }
    ) {
        try {
            postLoadingState(true)
            interactor.fetchSealActions(filter, false)
        } finally {
            postLoadingState(false)
        }
    }

    /**
     * Actions are sent one at a time. If one fails, those already sent have been deleted, so a
     * retry starts from the rest.
     */
    private fun handleSendPendingClickedEvent(): Job =
        launchWithError(
            onError = { throw it.addAction { handleSendPendingClickedEvent() } }
        ) {
            try {
                postLoadingState(true)
                // Send each pending action with its photos, then drop it from the pending store
                interactor.getPendingSealActions().forEach { sealActionWithPhotos ->
                    val photos = interactor.getSealActionPhotos(sealActionWithPhotos.photos)
                    createSealActionInteractor.createSealAction(sealActionWithPhotos, photos)
                    // The pending copy is deleted only after createSealAction returns, so a failed
                    // send keeps it.
                    interactor.deletePendingSealAction(sealActionWithPhotos.id)
                }
            } finally {
                postLoadingState(false)
            }
            // The refresh runs only when the whole loop finished without throwing.
            fetchSealActions()
        }
}
