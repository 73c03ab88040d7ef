/*
 * Closed set of navigation requests for this screen: open scanning, go back, or check a barcode's
 * status.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostObtainCargoesRouteEvent {
    data object Scan : FivePostObtainCargoesRouteEvent()

    data object Back : FivePostObtainCargoesRouteEvent()

    data class CheckStatus(val barcode: UiBarcode) : FivePostObtainCargoesRouteEvent()
}
