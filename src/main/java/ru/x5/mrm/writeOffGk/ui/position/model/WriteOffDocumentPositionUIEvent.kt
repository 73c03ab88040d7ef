/*
 * Defines the closed set of events the write-off position screen can receive, so a when over them
 * can be exhaustive. Events with values are plain classes compared by reference, while value-free
 * events are singleton data objects.
 */
package ru.x5.mrm.writeOffGk.ui.position.model

import java.time.LocalDate

import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class WriteOffDocumentPositionUIEvent {

    /**
     * Carries the starting screen data, and it is one of two events that hold
     * WriteOffDocumentPositionScreenData.
     */
    class Init(val screenData: WriteOffDocumentPositionScreenData) : WriteOffDocumentPositionUIEvent()

    /**
     * Has the same payload as ScanResult, so only the event type tells the two barcode sources
     * apart.
     */
    class EnteredBarcode(val barcode: UiBarcode) : WriteOffDocumentPositionUIEvent()

    class ScanResult(val barcode: UiBarcode) : WriteOffDocumentPositionUIEvent()

    /**
     * The quantity is nullable, so a handler must decide what a null value means.
     */
    class QuantityChange(val quantity: Float?) : WriteOffDocumentPositionUIEvent()

    /**
     * Unlike EnteredDates, the expiration date may be null here, so a quantity can arrive without
     * one.
     */
    class QuantityEdited(
        val quantity: Float?,
        val expirationDate: LocalDate?
    ) : WriteOffDocumentPositionUIEvent()

    class AddedExpirationDate(val expirationDate: LocalDate) : WriteOffDocumentPositionUIEvent()

    class EnteredDates(
        val expirationDate: LocalDate,
        val productionDate: LocalDate
    ) : WriteOffDocumentPositionUIEvent()

    /**
     * The add and delete results each carry one WriteOffPositionScanData, while
     * PositionScanChangeResult carries whole screen data instead.
     */
    class PositionScanAddResult(
        val positionScanData: WriteOffPositionScanData
    ) : WriteOffDocumentPositionUIEvent()

    class PositionScanDeleteResult(
        val positionScanData: WriteOffPositionScanData
    ) : WriteOffDocumentPositionUIEvent()

    class PositionScanChangeResult(
        val data: WriteOffDocumentPositionScreenData
    ) : WriteOffDocumentPositionUIEvent()

    data object GkAuthSuccess : WriteOffDocumentPositionUIEvent()

    data object BackClick : WriteOffDocumentPositionUIEvent()

    data object ReadyClick : WriteOffDocumentPositionUIEvent()

    data object SaveClick : WriteOffDocumentPositionUIEvent()

    data object CancelClick : WriteOffDocumentPositionUIEvent()

    data object MovementsClick : WriteOffDocumentPositionUIEvent()

    data object CorrectionClick : WriteOffDocumentPositionUIEvent()

    data object CisDeleteClick : WriteOffDocumentPositionUIEvent()

    data object AlcoholStampsDeleteClick : WriteOffDocumentPositionUIEvent()

    data object SumClick : WriteOffDocumentPositionUIEvent()

    data object PhotoClick : WriteOffDocumentPositionUIEvent()

    data object EditClick : WriteOffDocumentPositionUIEvent()

    data object DeleteClick : WriteOffDocumentPositionUIEvent()

    data object AddManuallyClick : WriteOffDocumentPositionUIEvent()

    data object ScanClick : WriteOffDocumentPositionUIEvent()

    data object AddClick : WriteOffDocumentPositionUIEvent()

}
