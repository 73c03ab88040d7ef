/*
 * Closed set of inputs for the scan-add logic: clicks, entered dates, authorization success,
 * scanned barcodes and initial data. Object variants carry nothing; class variants carry a date,
 * barcode or scan data.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add.model

import java.time.LocalDate

import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class WriteOffPositionScanAddUIEvent {
    data object BackClick : WriteOffPositionScanAddUIEvent()
    /**
     * As plain classes, two instances with an equal date are not equal, so each one stays a
     * distinct event.
     */
    class EnteredDates(val expirationDate: LocalDate) : WriteOffPositionScanAddUIEvent()

    data object SettingsClick : WriteOffPositionScanAddUIEvent()

    data object GkAuthSuccess : WriteOffPositionScanAddUIEvent()

    class AddedExpirationDate(val expirationDate: LocalDate) : WriteOffPositionScanAddUIEvent()

    data object Complete : WriteOffPositionScanAddUIEvent()

    data object AddManuallyClick : WriteOffPositionScanAddUIEvent()

    data object Notified : WriteOffPositionScanAddUIEvent()
    class NewBarcode(val barcode: UiBarcode) : WriteOffPositionScanAddUIEvent()
    class Init(val positionScanData: WriteOffPositionScanData) : WriteOffPositionScanAddUIEvent()
}
