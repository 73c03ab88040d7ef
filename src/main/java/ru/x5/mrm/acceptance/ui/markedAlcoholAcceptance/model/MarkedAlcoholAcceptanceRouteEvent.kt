/*
 * Navigation events for the marked-alcohol acceptance screen; only OpenScan carries data, and as a
 * plain class it compares by identity.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model

sealed class MarkedAlcoholAcceptanceRouteEvent {
    class OpenScan(val plu: String, val name: String): MarkedAlcoholAcceptanceRouteEvent()
    data object Back: MarkedAlcoholAcceptanceRouteEvent()
    data object GkAuthScreen: MarkedAlcoholAcceptanceRouteEvent()
    data object EnterProductionDate: MarkedAlcoholAcceptanceRouteEvent()
}
