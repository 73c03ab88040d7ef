/*
 * Lists the inputs the acceptance screen sends to its handler: Init with arrival, item and box
 * ids, button taps, an edited date and a scan result.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model

import java.time.LocalDate

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class AlcoholPackageAcceptanceUIEvent {

    class Init(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long
    ) : AlcoholPackageAcceptanceUIEvent()

    data object OpenScan : AlcoholPackageAcceptanceUIEvent()

    data object BackClick : AlcoholPackageAcceptanceUIEvent()

    data object Shortage : AlcoholPackageAcceptanceUIEvent()

    data object Confirm : AlcoholPackageAcceptanceUIEvent()

    data object GkLoginSuccess : AlcoholPackageAcceptanceUIEvent()

    class OnDateEditedEvent(val date: LocalDate) : AlcoholPackageAcceptanceUIEvent()

    /**
     * Carries the scanned barcode in the scan feature's UI model.
     */
    class ScanResult(val barcode: UiBarcode) : AlcoholPackageAcceptanceUIEvent()
}
