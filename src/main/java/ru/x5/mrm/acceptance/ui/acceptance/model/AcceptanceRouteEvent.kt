/*
 * Defines the two navigation targets, back and login, as singleton route events.
 */
package ru.x5.mrm.acceptance.ui.acceptance.model

sealed class AcceptanceRouteEvent {
    object Back : AcceptanceRouteEvent()
    object Login : AcceptanceRouteEvent()
}
