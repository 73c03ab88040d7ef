/*
 * Closed set of navigation requests from the position-counting screen; each subclass carries only
 * its destination's arguments, so a `when` over it can be exhaustive.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting.model

sealed class PositionCountingRouteEvent {
    class Gallery(val photos: List<String>, val index: Int): PositionCountingRouteEvent()

    data object Login : PositionCountingRouteEvent()

    data object Back: PositionCountingRouteEvent()

    class OpenLocation(val plu: String) : PositionCountingRouteEvent()

    class OpenPluList(val pluList: List<String>) : PositionCountingRouteEvent()
}
