/*
 * Runs the screen that shows a pallet's roll cages and lets the user bind one by barcode, unbind
 * one, or continue. handleUIEvent sends each UI event to a handler, and most handlers call the
 * roll cage or pallet interactor inside launchWithError while showing a loading indicator. The
 * list on screen does not come from those calls' return values. It comes from the roll cage flow
 * that onInit starts collecting, with each emission passed through the state manager. Init must
 * therefore come before the other events, so that the list is observed and palletNumber is set.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound

import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.rollcages.palletSort.domain.pallet.PalletInteractor
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.RollCageInteractor
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesRouteEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesUIEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesUIState
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

class UnboundRollCagesViewModel :
    BaseScreenViewModel<UnboundRollCagesUIEvent, UnboundRollCagesUIState, UnboundRollCagesRouteEvent, UnboundRollCagesStateManager>(
        "UNBOUND_ROLL_CAGES"
    ) {

    private val interactor: RollCageInteractor by scope.inject()
    private val palletInteractor: PalletInteractor by scope.inject()

    /**
     * Set only by Init. Until then it is empty, and onContinueClick and onScanResult pass it to
     * the interactors as it is.
     */
    private var palletNumber: String = ""

    override fun initStateManager(): UnboundRollCagesStateManager = scope.get<UnboundRollCagesStateManager>()

    override fun handleUIEvent(event: UnboundRollCagesUIEvent) {
        when (event) {
            is UnboundRollCagesUIEvent.Init -> onInit(event)
            is UnboundRollCagesUIEvent.BackClick -> postRouteEvent(UnboundRollCagesRouteEvent.Back)
            is UnboundRollCagesUIEvent.ContinueClick -> onContinueClick()
            is UnboundRollCagesUIEvent.ScanClick -> postRouteEvent(UnboundRollCagesRouteEvent.Scan)
            is UnboundRollCagesUIEvent.ScanResult -> onScanResult(event)
            is UnboundRollCagesUIEvent.RollCageDeleteClick -> onRollCageDeleteClick(event)
        }
    }

    private fun onInit(event: UnboundRollCagesUIEvent.Init) {
        palletNumber = event.palletNumber
        // This collector is the only place in the class that posts UI state. It runs apart from
        // the fetch below.
        launch {
            interactor.getRollCagesFlow(event.palletId).collect { rollCages ->
                postUiState(stateManager.update(rollCages))
            }
        }
        // When the caller reports the data as prefetched, the fetch is skipped and the flow alone
        // supplies the list.
        if (!event.isPrefetched) {
            fetchRollCages(event)
        }
    }

    // Errors are rethrown with a retry action attached
    private fun onContinueClick() {
        launchWithError({ throwable ->
            throw throwable.addAction {
                onContinueClick()
            }
        }) {
            // The finally block clears the loading indicator even when updateStatus throws. The
            // Continue route is posted only after a successful update, because an exception skips
            // the line that posts it.
            try {
                postLoadingState(true)
                palletInteractor.updateStatus(
                    palletNumber,
                    PalletStatus.IN_PROGRESS
                )
            } finally {
                postLoadingState(false)
            }
            postRouteEvent(UnboundRollCagesRouteEvent.Continue)
        }
    }

    /**
     * Takes the whole Init event so that the retry action repeats the fetch with the same pallet
     * number.
     */
    private fun fetchRollCages(event: UnboundRollCagesUIEvent.Init) {
        launchWithError({ throwable ->
            throw throwable.addAction {
                fetchRollCages(event)
            }
        }) {
            try {
                postLoadingState(true)
                interactor.fetchRollCages(event.palletNumber)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * The barcode value is used as the roll cage number. The boolean tells the interactor whether
     * the barcode was typed in by hand.
     */
    private fun onScanResult(event: UnboundRollCagesUIEvent.ScanResult) {
        launchWithError({ throwable ->
            throw throwable.addAction {
                onScanResult(event)
            }
        }) {
            val rollCageNumber = event.barcode.value
            try {
                postLoadingState(true)
                interactor.bindRollCage(
                    palletNumber,
                    rollCageNumber,
                    event.barcode is UiManuallyEnteredBarcode
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Unbinds using the pallet number carried in the event, not the stored palletNumber.
     */
    private fun onRollCageDeleteClick(
        event: UnboundRollCagesUIEvent.RollCageDeleteClick
    ) {
        launchWithError({ throwable ->
            throw throwable.addAction {
                onRollCageDeleteClick(event)
            }
        }) {
            try {
                postLoadingState(true)
                interactor.unbindRollCage(
                    event.palletNumber,
                    event.rollCageNumber
                )
            } finally {
                postLoadingState(false)
            }
        }
    }
}
