/*
 * Inputs to the scan view model. Init supplies the counting areas, NewBarcode delivers a scan, and
 * Notified clears the notify flag. The remaining events are clicks mapped to navigation.
 */
package ru.x5.mrm.inventory.full.ui.scan.model

import ru.x5.mrm.inventory.full.ui.scan.FullInventoryScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FullInventoryScanUIEvent {

	class Init(
		val scanData: FullInventoryScanData,
	) : FullInventoryScanUIEvent()
	data object Notified : FullInventoryScanUIEvent()
	data object BackClick : FullInventoryScanUIEvent()
	class NewBarcode(val barcode: UiBarcode) : FullInventoryScanUIEvent()
	data object ManuallyClick : FullInventoryScanUIEvent()
	data object SettingsClick : FullInventoryScanUIEvent()
}
