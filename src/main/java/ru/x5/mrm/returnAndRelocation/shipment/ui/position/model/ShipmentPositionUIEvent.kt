/*
 * Lists the inputs the shipment position screen sends to its handler: the Init event with screen
 * data, button clicks, barcode scans, quantity and date edits, and results coming back from bottom
 * sheets and the scanner. Events without a payload are data objects, so each is a single instance
 * that prints its own name. Events with a payload are plain classes, so two instances with equal
 * fields are not equal.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.model

import java.time.LocalDate
import java.time.LocalDateTime

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ShipmentPositionUIEvent {

    class Init(val screenData: ShipmentPositionScreenData) : ShipmentPositionUIEvent()

    data object InheritQuantityClick : ShipmentPositionUIEvent()

    data object EditQuantityClick : ShipmentPositionUIEvent()

    /**
     * The quantity is nullable, so a handler has to treat null apart from zero.
     */
    class EditQuantityBottomSheetResult(val quantity: Float?) : ShipmentPositionUIEvent()

    data object ClearClick : ShipmentPositionUIEvent()

    data object BackClick : ShipmentPositionUIEvent()

    data object ReadyClick : ShipmentPositionUIEvent()

    data object QuantityCorrectionClick : ShipmentPositionUIEvent()

    data object QuantitySumClick : ShipmentPositionUIEvent()

    data object GkAuthSuccess : ShipmentPositionUIEvent()

    data object ScanClick : ShipmentPositionUIEvent()

    class NewBarcode(val barcode: UiBarcode) : ShipmentPositionUIEvent()

    class ScanAddResult(val quantity: Float) : ShipmentPositionUIEvent()

    class ScanDeleteResult(val quantity: Float) : ShipmentPositionUIEvent()

    class VeterinaryRiskStackBottomSheetResult(val stackId: String, val quantity: Float?) : ShipmentPositionUIEvent()

    data object BottlingDateAddClick : ShipmentPositionUIEvent()

    class BottlingDateClick(val bottlingDateId: Long) : ShipmentPositionUIEvent()

    class StackClick(val stackId: String) : ShipmentPositionUIEvent()

    class ProductionDateChange(val date: LocalDate?) : ShipmentPositionUIEvent()

    class ExpirationDateChange(val date: LocalDate?) : ShipmentPositionUIEvent()

    /**
     * Every field except isDeleteRequested is nullable, so a handler must check the id, date and
     * quantity for null before using them.
     */
    class BottlingDateBottomSheetResult(
        val bottlingDateId: Long?, val bottlingDate: LocalDateTime?,
        val quantity: Float?,
        val isDeleteRequested: Boolean
    ) : ShipmentPositionUIEvent()

    class QuantityChange(val quantity: Float?) : ShipmentPositionUIEvent()

}
