/*
 * Turns scan screen events into state updates, navigation and error dialogs. Init stores the known
 * counting areas through the state manager. Each new barcode is cut down to an area number and
 * matched against those areas. A match navigates to that area's product list, and no match shows a
 * not-found dialog. Button clicks map straight to route events. Matching reads the stored area
 * list, so scans made before Init find no area.
 */
package ru.x5.mrm.inventory.full.ui.scan

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanRouteEvent
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanUIEvent
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Number of leading barcode characters skipped before the area number starts.
 */
const val START_INDEX_AREA_IN_BARCODE = 3

class FullInventoryScanViewModel :
	BaseScreenViewModel<FullInventoryScanUIEvent, FullInventoryScanUIState, FullInventoryScanRouteEvent, FullInventoryScanStateManager>(
		"SCAN",
	) {

	/**
	 * Last barcode handled; it is kept after both a match and a miss and is never reset in this
	 * class.
	 */
	private var scannedBarcode: UiBarcode? = null

	override fun initStateManager(): FullInventoryScanStateManager {
		return scope.get()
	}

	override fun handleUIEvent(event: FullInventoryScanUIEvent) {
		when (event) {
			is FullInventoryScanUIEvent.Init -> handleInit(event.scanData.countingAreas)
			is FullInventoryScanUIEvent.Notified -> postUiState(stateManager.notified())
			is FullInventoryScanUIEvent.BackClick -> {
				postRouteEvent(FullInventoryScanRouteEvent.Back)
			}
			is FullInventoryScanUIEvent.NewBarcode -> handleNewBarcode(event.barcode)
			is FullInventoryScanUIEvent.ManuallyClick -> {
				postRouteEvent(FullInventoryScanRouteEvent.ChoiceCountingArea)
			}
			is FullInventoryScanUIEvent.SettingsClick -> {
				postRouteEvent(FullInventoryScanRouteEvent.OpenAppSettings)
			}
		}
	}

	private fun handleInit(countingAreas: List<UiCountingArea>) {
		postUiState(stateManager.update(countingAreas = countingAreas))
	}

	private fun handleNewBarcode(barcode: UiBarcode) {
		// A barcode equal to the last one is ignored. Rescanning the same code while this view
		// model lives neither navigates again nor repeats the dialog.
		if (scannedBarcode != null && scannedBarcode == barcode) return
		scannedBarcode = barcode
		// Values shorter than three characters give an empty area number. Example: "XYZ0042" gives area number
		// "0042".
		val areaNumber = scannedBarcode!!.value.drop(START_INDEX_AREA_IN_BARCODE)
		if (stateManager.state.countingAreas.any { it.number == areaNumber }) {
			// If several areas share a number, the first one in list order wins.
			val area = stateManager.state.countingAreas.first { it.number == areaNumber }
			postRouteEvent(
				FullInventoryScanRouteEvent.ProductList(
					areaId = area.id,
					areaNumber = areaNumber,
				),
			)
		} else {
			showErrorMessage(
				message = stateManager.getNotFoundAreaMessage(areaNumber),
				title = stateManager.error,
			)
		}
	}

	private fun showErrorMessage(message: String, title: String? = null) {
		postUiMessage(
			UiMessage.SimpleDialog(
				title = title,
				message = message,
			),
		)
	}
}
