/*
 * Closed set of navigation requests from the bag details screen: going back, checking one
 * barcode's status, or opening scanning.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostObtainBagsBagDetailsRouteEvent {

    data object Back : FivePostObtainBagsBagDetailsRouteEvent()

    data class CheckStatus(val barcode: UiBarcode) : FivePostObtainBagsBagDetailsRouteEvent()

    data object Scan : FivePostObtainBagsBagDetailsRouteEvent()
}
