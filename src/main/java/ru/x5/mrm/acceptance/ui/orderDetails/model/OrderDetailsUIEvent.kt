/*
 * Defines the closed set of inputs that can be sent in, from a start event carrying the arrival id
 * to scan, click, filter and production-date results.
 */
package ru.x5.mrm.acceptance.ui.orderDetails.model

import java.time.LocalDate

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class OrderDetailsUIEvent {
    class Init(val arrivalId: Long) : OrderDetailsUIEvent()

    data object Back : OrderDetailsUIEvent()

    data object OpenScan : OrderDetailsUIEvent()

    data object Release : OrderDetailsUIEvent()

    class ScanResult(val barcode: UiBarcode) : OrderDetailsUIEvent()

    class PositionClick(val positionId: String) : OrderDetailsUIEvent()

    class PositionClearClick(val positionId: String) : OrderDetailsUIEvent()

    class FilterSelected(val type: OrderDetailsUiFilter.FilterType) : OrderDetailsUIEvent()

    data object GkAuthSuccess : OrderDetailsUIEvent()

    class OpenPrintReports(val incomingId: Long) : OrderDetailsUIEvent()

    /**
     * Only the date is required; the scanned CIS and EAN may each be null, and the position id
     * ties the result to its line.
     */
    class EnterProductionDateResult(
        val positionId: String,
        val scannedCis: String?,
        val scannedEan: String?,
        val productionDate: LocalDate
    ) : OrderDetailsUIEvent()
}
