/*
 * Sealed hierarchy of UI events for alcohol acceptance; an exhaustive when over it must cover
 * every subclass added here.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance.model

import java.time.LocalDate

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class AlcoholAcceptanceUIEvent {

    class Init(val arrivalId: Long, val itemId: String) : AlcoholAcceptanceUIEvent()

    /**
     * Kept apart from HardwareScanResult, though both carry a UiBarcode, so handlers can tell the
     * source.
     */
    class ScanResult(val barcode: UiBarcode) : AlcoholAcceptanceUIEvent()

    class HardwareScanResult(val barcode: UiBarcode) : AlcoholAcceptanceUIEvent()

    class OnDateEditedEvent(val date: LocalDate) : AlcoholAcceptanceUIEvent()

    data object OpenScan : AlcoholAcceptanceUIEvent()

    data object DeleteStamp : AlcoholAcceptanceUIEvent()

    data object GkLoginSuccess : AlcoholAcceptanceUIEvent()

    data object BackClick : AlcoholAcceptanceUIEvent()

}
