/*
 * Navigation outcomes the defect selector emits: leaving, moving to the GkAuthScreen route, or
 * delivering the chosen defect inside Result.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiDefect

sealed class ShipmentDefectSelectorRouteEvent{
    data object Back : ShipmentDefectSelectorRouteEvent()
    data object GkAuthScreen : ShipmentDefectSelectorRouteEvent()
    class Result(val defect: UiDefect) : ShipmentDefectSelectorRouteEvent()
}
