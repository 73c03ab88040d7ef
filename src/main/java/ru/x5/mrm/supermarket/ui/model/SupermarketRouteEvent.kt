/*
 * Navigation events for the supermarket screen; task creation is the only one.
 */
package ru.x5.mrm.supermarket.ui.model

sealed class SupermarketRouteEvent {
    object CreateTask : SupermarketRouteEvent()
}
