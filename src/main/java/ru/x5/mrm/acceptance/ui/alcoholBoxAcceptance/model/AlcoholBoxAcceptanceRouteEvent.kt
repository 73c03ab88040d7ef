/*
 * Navigation events the alcohol box screen emits; only OpenAlcoholPackageAcceptance carries data,
 * the arrival, item and box ids for the next step.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model

sealed class AlcoholBoxAcceptanceRouteEvent {
    object GkLogin : AlcoholBoxAcceptanceRouteEvent()
    class OpenAlcoholPackageAcceptance(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long
    ) : AlcoholBoxAcceptanceRouteEvent()

    object OpenScan : AlcoholBoxAcceptanceRouteEvent()
    object BackClick : AlcoholBoxAcceptanceRouteEvent()
}
