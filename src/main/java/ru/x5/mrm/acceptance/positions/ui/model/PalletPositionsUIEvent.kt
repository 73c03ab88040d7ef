/*
 * Defines the closed set of events the pallet positions screen can send, so a `when` over them can
 * be exhaustive.
 */
package ru.x5.mrm.acceptance.positions.ui.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class PalletPositionsUIEvent {

    /**
     * Starts the screen for one pallet within one arrival.
     */
    class Init(val arrivalId: Long, val palletId: Long) : PalletPositionsUIEvent()

    data object BackClick : PalletPositionsUIEvent()

    class ProductImageClick(val productId: String) : PalletPositionsUIEvent()

    data object ScanClick : PalletPositionsUIEvent()

    /**
     * Carries the barcode returned by a scan.
     */
    class ScanResult(
        val barcode: UiBarcode,
    ) : PalletPositionsUIEvent()

    data object HighlightEnd : PalletPositionsUIEvent()

    data object AuthGkSuccess : PalletPositionsUIEvent()
}
