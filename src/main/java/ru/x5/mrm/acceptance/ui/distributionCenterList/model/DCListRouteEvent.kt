/*
 * Navigation requests the view model sends to the screen; OpenPallet and OpenOverview carry the
 * pallet number or arrival id that the pushed screen is built from.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList.model

sealed class DCListRouteEvent {
    object Login : DCListRouteEvent()
    object Back : DCListRouteEvent()
    object OpenScan : DCListRouteEvent()
    class OpenPallet(val palletNumber: Long) : DCListRouteEvent()
    class OpenOverview(val arrivalId: Long) : DCListRouteEvent()
    object SealControl : DCListRouteEvent()
}
