/*
 * Inputs the alcohol box screen handles. Init supplies arrival, item and box ids plus a stamp,
 * ScanResult carries a scanned barcode, and the three data objects carry no payload.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class AlcoholBoxAcceptanceUIEvent {
    class Init(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long,
        val stamp: String
    ) : AlcoholBoxAcceptanceUIEvent()

    data object OpenScan : AlcoholBoxAcceptanceUIEvent()
    class ScanResult(val barcode: UiBarcode) : AlcoholBoxAcceptanceUIEvent()
    data object BackClick : AlcoholBoxAcceptanceUIEvent()
    data object GkLoginSuccess : AlcoholBoxAcceptanceUIEvent()
}
