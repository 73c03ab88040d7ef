/*
 * Inputs that drive the add-scan screen's logic: setup, back and settings clicks, completion,
 * scanned barcodes, GkAuth success, and the Notified signal.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.ActMarkingPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ActMarkingScanAddUIEvent {

    /**
     * Init supplies the marked position's scan data that the screen works on.
     */
    class Init(
        val positionScanData: ActMarkingPositionScanData,
    ) : ActMarkingScanAddUIEvent()

    data object BackClick : ActMarkingScanAddUIEvent()

    data object SettingsClick : ActMarkingScanAddUIEvent()

    data object Complete : ActMarkingScanAddUIEvent()

    /**
     * NewBarcode carries a single scanned barcode per event.
     */
    class NewBarcode(val barcode: UiBarcode) : ActMarkingScanAddUIEvent()

    data object GkAuthSuccess : ActMarkingScanAddUIEvent()

    data object Notified : ActMarkingScanAddUIEvent()
}
