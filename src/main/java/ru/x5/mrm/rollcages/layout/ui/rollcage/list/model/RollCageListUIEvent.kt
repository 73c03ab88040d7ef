/*
 * User and screen inputs for the roll cage list: initialization for a department, back and scan
 * taps, a roll cage tap, and a scanned barcode.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * События UI
 */
sealed class RollCageListUIEvent {
	class Init(val departmentId: Int) : RollCageListUIEvent()
	object BackClick : RollCageListUIEvent()
	object ScanClick : RollCageListUIEvent()
	/**
	 * The number may be null, so a handler must resolve it before it can build RollCageDetails.
	 */
	class RollCageClick(val rollCageId: String, val rollCageNumber: String?) : RollCageListUIEvent()
	class ScanResult(val barcode: UiBarcode) : RollCageListUIEvent()
}
