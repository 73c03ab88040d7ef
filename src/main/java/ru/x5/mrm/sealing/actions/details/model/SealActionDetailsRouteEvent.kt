/*
 * Navigation requests sent by the seal action details screen: go back, or open its photos in a
 * gallery.
 */
package ru.x5.mrm.sealing.actions.details.model

sealed class SealActionDetailsRouteEvent {

    object Back : SealActionDetailsRouteEvent()

    class Gallery(
        val photos: List<String>,
        val position: Int,
    ) : SealActionDetailsRouteEvent()
}
