/*
 * Events from the marking position screen: initialization, user actions, results coming back from
 * the scan flow and authorization, and new barcodes.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.ActMarkingPositionScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ActMarkingPositionUIEvent {
    /**
     * Carries the screen's input data and comes before the other events.
     */
    class Init(val data: ActMarkingPositionScreenData) : ActMarkingPositionUIEvent()
    class OnDateChange(val date: LocalDateTime?) : ActMarkingPositionUIEvent()
    data object OnSumClick : ActMarkingPositionUIEvent()
    data object OnCorrectionClick : ActMarkingPositionUIEvent()
    /**
     * Quantity from a scan in add mode. It may be null.
     */
    class ScanAddResult(val quantity: Float?) : ActMarkingPositionUIEvent()
    /**
     * Quantity from a scan in deletion mode. It may be null.
     */
    class ScanDeleteResult(val quantity: Float?) : ActMarkingPositionUIEvent()
    /**
     * A quantity the user typed. Null means the field is empty.
     */
    class OnQuantityChange(val quantity: Float?) : ActMarkingPositionUIEvent()
    data object OnReadyClick : ActMarkingPositionUIEvent()
    data object ScanClick : ActMarkingPositionUIEvent()
    data object PhotoClick : ActMarkingPositionUIEvent()
    data object ClearClick : ActMarkingPositionUIEvent()
    data object BackClick : ActMarkingPositionUIEvent()
    data object GkAuthSuccess : ActMarkingPositionUIEvent()
    /**
     * A barcode received while the screen is open, wrapped as a UiBarcode.
     */
    class NewBarcode(val barcode: UiBarcode) : ActMarkingPositionUIEvent()
}
