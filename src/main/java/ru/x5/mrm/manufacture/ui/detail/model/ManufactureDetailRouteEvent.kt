/*
 * Navigation targets the detail screen can emit: going back, or GkAuthScreen.
 */
package ru.x5.mrm.manufacture.ui.detail.model

sealed class ManufactureDetailRouteEvent {
    object Back : ManufactureDetailRouteEvent()
    object GkAuthScreen : ManufactureDetailRouteEvent()
}
