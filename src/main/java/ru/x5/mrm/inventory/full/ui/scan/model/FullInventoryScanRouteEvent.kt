/*
 * Navigation targets the scan view model can request. ProductList carries the matched area's id
 * and number, and Result wraps an optional barcode.
 */
package ru.x5.mrm.inventory.full.ui.scan.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FullInventoryScanRouteEvent {

	class ProductList(
		val areaId: Long,
		val areaNumber: String,
	) : FullInventoryScanRouteEvent()

	class Result(
		val barcode: UiBarcode?,
	) : FullInventoryScanRouteEvent()

	data object OpenAppSettings : FullInventoryScanRouteEvent()

	data object Back : FullInventoryScanRouteEvent()
	data object ChoiceCountingArea : FullInventoryScanRouteEvent()
}
