/*
 * Drives the initial seal-control screen: it keeps a live list of ISSUE seal actions narrowed by
 * the user's filter, and guides the user through scanning to issue seals. handleUIEvent turns each
 * UI event into UI state built by the state manager or into a route event. The scan flow is
 * tracked in scanState. A scanned accompanying sheet is checked against existing actions through
 * the interactor. Once the user proceeds, the seals are scanned and their sorted numbers are sent
 * to the create-operation screen. Load and ApplyFilter both restart the subscription and refetch,
 * reading whatever filter is current at that moment.
 */
package ru.x5.mrm.sealing.initialEntry

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent.OpenScreen
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.SealControlActionType
import ru.x5.mrm.core.model.SealControlCreateActionParameters
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.sealing.actions.model.ScanState
import ru.x5.mrm.sealing.actions.model.ScanTarget
import ru.x5.mrm.sealing.actions.model.ScanTarget.ACCOMPANYING_SHEET
import ru.x5.mrm.sealing.actions.model.ScanTarget.SEALS
import ru.x5.mrm.sealing.domain.SealActionInteractor
import ru.x5.mrm.sealing.domain.model.Filter
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.mrm.sealing.domain.model.SealActionType.ISSUE
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.OpenAccompanyingSheetScan
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.OpenDetails
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.OpenFilter
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.OpenSealCreateOperation
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.OpenSealsScan
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.ShowAccompanyingSheetScanFinishedDialog
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.ShowErrorMessage
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent.ShowSealsIssuedErrorMessage
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.AccompanyingSheetScanDialogActionClicked
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.ApplyFilter
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.FilterClicked
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.IssueSealButtonClicked
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.Load
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.OpenSealActionDetailsClicked
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.ScanFinished
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.SealActionClicked
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.SealIssuedErrorProceedClicked
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent.ShowScreen
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class SealInitialEntryViewModel(
	stateManager: SealInitialEntryStateManager,
	private val interactor: SealActionInteractor
) : BaseViewModel<SealInitialEntryUIEvent, SealInitialEntryUIState, SealInitialEntryRouteEvent, SealInitialEntryStateManager>(
	stateManager
), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SEAL_CONTROL_INITIAL) {

	/**
	 * Holds the progress of the current scan flow; while sealActionType is null no flow has been
	 * started, so ScanFinished is ignored.
	 */
	private var scanState = ScanState()
	/**
	 * Shared by the subscription and the fetch; only ApplyFilter replaces it.
	 */
	private var filter = Filter()
	/**
	 * Kept so that a new subscription can cancel the previous collector.
	 */
	private var sealActionsJob: Job? = null

	override fun handleUIEvent(event: SealInitialEntryUIEvent) {
		when (event) {
			is ShowScreen -> postAnalyticsEvent(OpenScreen)
			is SealActionClicked -> postRouteEvent(OpenDetails(event.sealActionId))
			is Load -> handleLoadEvent()
			is FilterClicked -> handleFilterClickedEvent()
			is ApplyFilter -> handleApplyFilterEvent(event.filterParameters)
			is OpenSealActionDetailsClicked -> postRouteEvent(OpenDetails(event.actionId))
			is SealIssuedErrorProceedClicked -> handleSealIssuedErrorProceedClicked(event.accompanyingSheetNumber)
			is ScanFinished -> handleScanFinished(event.barcodes)
			IssueSealButtonClicked -> handleIssueSealClickedEvent()
			AccompanyingSheetScanDialogActionClicked -> handleAccompanyingSheetScanDialogActionClickedEvent()
		}
	}

	private fun handleLoadEvent() {
		// Each Load restarts the subscription, replacing any previous collector.
		subscribeOnSealActions()
		fetchSealActions()
	}

	private fun handleIssueSealClickedEvent() {
		// A fresh state is built so that sheet and seal numbers from an earlier flow do not carry
		// over; the scan target comes from ScanState's defaults.
		scanState = ScanState(sealActionType = ISSUE)
		openScanByState(scanState)
	}

	private fun handleSealIssuedErrorProceedClicked(accompanyingSheetNumber: String) {
		// Keeps the action type but skips straight to seal scanning, using the sheet number
		// carried by the already-issued message.
		scanState = scanState.copy(scanTarget = SEALS, accompanyingSheetNumber = accompanyingSheetNumber)
		openScanByState(scanState)
	}

	private fun handleScanFinished(barcodes: List<UiBarcode>) {
		val operationType = scanState.sealActionType ?: return
		when (scanState.scanTarget) {
			ACCOMPANYING_SHEET -> handleAccompanyingSheetScanFinished(barcodes)
			SEALS -> handleSealsScanFinished(barcodes, operationType)
		}
	}

	private fun handleSealsScanFinished(barcodes: List<UiBarcode>, operationType: SealActionType) {
		// Seal numbers are sorted by string value, so scanned "9" and "10" become ["10", "9"].
		scanState = scanState.copy(sealNumbers = barcodes.sortedBy { it.value }.map { it.value })
		// The exhaustive when maps each domain type to its control type, so a new SealActionType
		// fails to compile until a branch is added here.
		val controlActionType = when (operationType) {
			SealActionType.INSTALL -> SealControlActionType.INSTALL
			SealActionType.REMOVE -> SealControlActionType.REMOVE
			SealActionType.ISSUE -> SealControlActionType.ISSUE
		}
		postRouteEvent(OpenSealCreateOperation(SealControlCreateActionParameters(controlActionType, scanState.accompanyingSheetNumber, scanState.sealNumbers)))
	}

	private fun handleAccompanyingSheetScanFinished(barcodes: List<UiBarcode>) {
		// Only the first barcode is used, and the list must be non-empty because first() throws on
		// an empty list.
		val scannedAccompanyingSheetNumber = barcodes.first()

		launch {
			// Loading indicator is shown for the duration of the lookup and hidden even on failure
			postUIState(stateManager.createLoadingState(true))
			// The finally has no catch, so a lookup failure still propagates out of the coroutine
			// after the indicator is hidden.
			val actions = try {
				interactor.findSealActions(scannedAccompanyingSheetNumber.value)
			} finally {
				postUIState(stateManager.createLoadingState(false))
			}

			// No existing action means the sheet is unused: its number is stored for the seal
			// scan, and the dialog's action continues the flow in
			// handleAccompanyingSheetScanDialogActionClickedEvent.
			if (actions.isEmpty()) {
				scanState = scanState.copy(accompanyingSheetNumber = scannedAccompanyingSheetNumber.value)
				postRouteEvent(ShowAccompanyingSheetScanFinishedDialog(scannedAccompanyingSheetNumber.value))
			} else {
				// Only the first matching action is reported, and scanState is left unchanged.
				val firstFoundAction = actions.first()
				postRouteEvent(
					ShowSealsIssuedErrorMessage(firstFoundAction.id, firstFoundAction.accompanyingSheetNumber.getOrDummy())
				)
			}
		}
	}

	private fun handleAccompanyingSheetScanDialogActionClickedEvent() {
		scanState = scanState.copy(scanTarget = SEALS)
		openScanByState(scanState)
	}

	private fun subscribeOnSealActions() {
		// Cancelling first ensures that only one collector posts list state at a time.
		sealActionsJob?.cancel()
		sealActionsJob = launch {
			// filter is passed as the value it holds now, so a later reassignment of the field has
			// no effect here until this method runs again.
			interactor.subscribeOnSealActionsWithPending(actionTypes = listOf(ISSUE), filter = filter)
				.collect { actions ->
					if (filter.isActive && actions.isEmpty()) {
						postRouteEvent(ShowErrorMessage(stateManager.notFoundMessage))
					}
					postUIState(stateManager.update(actions))
				}
		}
	}

	private fun handleFilterClickedEvent() {
		// Pre-fills the filter screen with the values that are currently applied.
		val filterParameters = SealControlFilterParameters(
			date = filter.date,
			accompanyingSheetNumber = filter.accompanyingSheetNumber,
			sealNumber = filter.sealNumber
		)
		postRouteEvent(OpenFilter(filterParameters))
	}

	private fun openScanByState(scanState: ScanState) {
		val routeEvent = when (scanState.scanTarget) {
			ACCOMPANYING_SHEET -> OpenAccompanyingSheetScan
			SEALS -> OpenSealsScan
		}
		postRouteEvent(routeEvent)
	}

	private fun handleApplyFilterEvent(filterParameters: SealControlFilterParameters) {
		// copy keeps every Filter field that the filter screen does not edit.
		filter = filter.copy(
			date = filterParameters.date,
			accompanyingSheetNumber = filterParameters.accompanyingSheetNumber,
			sealNumber = filterParameters.sealNumber
		)

		// The UI shows the new filter before the list reloads.
		postUIState(stateManager.updateFilter(filter))
		// The subscription is restarted and a new fetch is started so results match the applied filter.
		subscribeOnSealActions()
		fetchSealActions()
	}

	private fun fetchSealActions() {
		launchWithError(
			onError = {
				throw it.addAction { fetchSealActions() }
			}
		) {
			postUIState(stateManager.createLoadingState(true))
			try {
				interactor.fetchSealActions(filter = filter, isInitialEntry = true)
			} finally {
				postUIState(stateManager.createLoadingState(false))
			}
		}
	}
}
