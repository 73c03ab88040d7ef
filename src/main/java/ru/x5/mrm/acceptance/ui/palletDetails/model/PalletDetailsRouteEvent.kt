/*
 * Closed set of navigation requests for the pallet details screen: objects carry no data, and
 * classes carry the arguments each destination needs.
 */
package ru.x5.mrm.acceptance.ui.palletDetails.model

sealed class PalletDetailsRouteEvent {
    object Back : PalletDetailsRouteEvent()
    object TakePhoto : PalletDetailsRouteEvent()
    object ChooseViolation : PalletDetailsRouteEvent()
    object GkAuth : PalletDetailsRouteEvent()
    /**
     * isUpdateStatusPallet defaults to false, so callers may pass only the photo count.
     */
    class BackWithResult(val sentPhotosCount: Int, val isUpdateStatusPallet: Boolean = false) : PalletDetailsRouteEvent()
    class Gallery(val photos: List<String>, val photoIndex: Int) : PalletDetailsRouteEvent()
    class Login(val isViolationLogin: Boolean) : PalletDetailsRouteEvent()
    class Positions(val arrivalId: Long, val palletId: Long) : PalletDetailsRouteEvent()
}
