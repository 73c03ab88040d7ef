package ru.x5.mrm.fivepost.ui.obtainBags.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Where the bags to obtain screen goes: back, to the scanner, to a bag's details (by its barcode) or to a parcel's
 * status.
 */
sealed class FivePostObtainBagsRouteEvent {
    data object Back : FivePostObtainBagsRouteEvent()
    data object Scan : FivePostObtainBagsRouteEvent()
    data class OpenBagDetails(val barcode: String) : FivePostObtainBagsRouteEvent()
    data class CheckStatus(val barcode: UiBarcode) : FivePostObtainBagsRouteEvent()
}
