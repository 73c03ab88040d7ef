/*
 * Closed set of outcomes the authentication flow can signal: navigation targets, opening a site or
 * scanner, and a titled message.
 */
package ru.x5.mrm.auth.ui.model

sealed class AuthRouteEvent {
    data object HomeScreenEvent : AuthRouteEvent()
    data object HomeDistributionCenter : AuthRouteEvent()
    /**
     * A plain class, not a data class, so two messages with equal text are still unequal objects.
     */
    class ShowMessage(val title: String, val message: String) : AuthRouteEvent()

    data object OpenMyServiceSite : AuthRouteEvent()

    data object OpenScan : AuthRouteEvent()

    data object UnaHome : AuthRouteEvent()
}
