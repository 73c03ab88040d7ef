/*
 * Defines the two navigation outcomes as singleton objects: finishing the screen or showing an
 * alert.
 */
package ru.x5.mrm.assignStuff.ui.model

sealed class AssignStuffRouteEvent {
    object Finish : AssignStuffRouteEvent()
    object ShowAlert : AssignStuffRouteEvent()
}
