/*
 * Navigation requests from the locations screen: go back, or open a photo gallery at a position.
 */
package ru.x5.mrm.product.locations.ui.model

sealed class LocationsRouteEvent {
    data object Back : LocationsRouteEvent()
    class Gallery(val photos: List<String>, val index: Int) : LocationsRouteEvent()
}
