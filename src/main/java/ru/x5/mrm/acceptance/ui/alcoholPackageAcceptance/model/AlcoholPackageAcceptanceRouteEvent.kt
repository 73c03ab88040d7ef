/*
 * Lists the navigation events the acceptance screen emits: going back, opening the scanner or
 * GkLogin, or moving to box acceptance or confirmation for an arrival, item and box.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model

sealed class AlcoholPackageAcceptanceRouteEvent {
    object BackClick : AlcoholPackageAcceptanceRouteEvent()

    class OpenAlcoholBoxAcceptance(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long,
        val stamp: String
    ) : AlcoholPackageAcceptanceRouteEvent()

    class OpenAlcoholConfirm(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long
    ) : AlcoholPackageAcceptanceRouteEvent()

    object OpenScan : AlcoholPackageAcceptanceRouteEvent()

    object GkLogin : AlcoholPackageAcceptanceRouteEvent()
}
