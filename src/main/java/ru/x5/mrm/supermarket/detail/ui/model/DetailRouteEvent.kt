/*
 * Navigation events from the detail screen; Finish is the only one.
 */
package ru.x5.mrm.supermarket.detail.ui.model

sealed class DetailRouteEvent {
    object Finish : DetailRouteEvent()
}
