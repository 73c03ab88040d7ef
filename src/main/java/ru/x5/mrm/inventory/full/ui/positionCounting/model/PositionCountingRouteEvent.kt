/*
 * Closed set of navigation targets the position counting screen can emit, with Gallery carrying a
 * photo list and an index.
 */
package ru.x5.mrm.inventory.full.ui.positionCounting.model

sealed class PositionCountingRouteEvent {
    data object Login : PositionCountingRouteEvent()
    data object Back : PositionCountingRouteEvent()

    class Gallery(
        val photos: List<String>,
        val index: Int,
    ) : PositionCountingRouteEvent()

    data object BackAndUpdate : PositionCountingRouteEvent()
}
