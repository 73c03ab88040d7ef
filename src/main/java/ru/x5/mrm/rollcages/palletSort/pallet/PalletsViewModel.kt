/*
 * Drives a pallet list screen by dispatching UI events to handlers that post navigation events,
 * open a pallet by click or scan, or delete a pallet. On init it subscribes to the interactor's
 * pallet flow, caching each list and posting state built by the state manager, and then triggers a
 * fetch. Clicks are resolved against that cached list. When a scan ends in launchWithGKError's
 * second handler, the scan is stored as a closure and AuthGk is posted, and AuthGkSuccess runs it
 * once.
 */
package ru.x5.mrm.rollcages.palletSort.pallet

import kotlinx.coroutines.launch

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.rollcages.palletSort.domain.pallet.PalletInteractor
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.Pallet
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsRouteEvent
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsUIEvent
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsUIState

internal class PalletsViewModel :
    BaseScreenViewModel<PalletsUIEvent, PalletsUIState, PalletsRouteEvent, PalletsStateManager>("PALLETS") {

    /**
     * Pending scan retry, set only by onScanResult's second error handler; null when nothing is
     * waiting.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    private val interactor: PalletInteractor by scope.inject()
    /**
     * Replaced on each flow emission; empty before the first one, so a click that arrives earlier
     * finds nothing.
     */
    private var pallets: List<Pallet> = emptyList()

    override fun initStateManager(): PalletsStateManager = scope.get()

    override fun handleUIEvent(event: PalletsUIEvent) = when (event) {
        is PalletsUIEvent.Init -> onInit()
        is PalletsUIEvent.BackClick -> postRouteEvent(PalletsRouteEvent.Back)
        is PalletsUIEvent.ScanResult -> onScanResult(event)
        is PalletsUIEvent.PalletClick -> onPalletClick(event)
        is PalletsUIEvent.ScanClick -> postRouteEvent(PalletsRouteEvent.Scan)
        is PalletsUIEvent.PalletSort -> onPalletSort(event)
        is PalletsUIEvent.AuthGkSuccess -> {
            onGkAuthSuccess?.invoke()
            // Cleared after running so a repeated success event does not repeat the scan.
            onGkAuthSuccess = null
        }
    }

    private fun onInit() {
        launch {
            // Screen state comes only from this collection; the results of fetchPallets and
            // deletePallet are not applied here directly.
            interactor.getPalletsFlow().collect {
                pallets = it
                postUiState(stateManager.update(pallets))
            }
        }

        fetchPallets()
    }

    private fun onPalletClick(event: PalletsUIEvent.PalletClick) {
        // An unknown id is ignored without any message.
        pallets.firstOrNull { it.id == event.palletId }?.let {
            postRouteEvent(PalletsRouteEvent.PalletRollCages(it.id, it.number, isReleasedPallet = it.isReleased()))
        }
    }

    private fun onPalletSort(event: PalletsUIEvent.PalletSort) {
        launch {
            // The cached list is not edited here; only the flow collection changes pallets.
            interactor.deletePallet(event.palletId)
            postMessage(
                UiMessage.SnackBar(
                    message = stateManager.palletSorted,
                )
            )
        }
    }

    private fun onScanResult(event: PalletsUIEvent.ScanResult) {
        launchWithGKError(
            // Rethrow the error with a retry action attached
            { throw it.addAction { onScanResult(event) } },
            {
                onGkAuthSuccess = {
                    onScanResult(event)
                }
                postRouteEvent(PalletsRouteEvent.AuthGk)
            }
        ) {
            // The finally block hides the loader even when fetchPallet throws, before the error
            // reaches the handlers.
            val pallet = try {
                postLoadingState(true)
                interactor.fetchPallet(event.barcode.value)
            } finally {
                postLoadingState(false)
            }

            if (pallet.isSortAvailable()) {
                // Unlike the click path, this passes true as the third argument to
                // PalletRollCages.
                postRouteEvent(
                    PalletsRouteEvent.PalletRollCages(
                        pallet.id,
                        pallet.number,
                        true,
                        pallet.isReleased()
                    )
                )
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.palletMayNotBeSorted,
                    )
                )
            }
        }
    }

    private fun fetchPallets() {
        launchWithError(
            // Rethrow the error with a retry action attached
            { throw it.addAction { fetchPallets() } },
        ) {
            try {
                postLoadingState(true)
                // The returned value is discarded.
                interactor.fetchPallets()
            } finally {
                postLoadingState(false)
            }
        }
    }

}
