/*
 * Sealed hierarchy of navigation events for alcohol acceptance; events without data are singleton
 * objects, so they compare by identity.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance.model

sealed class AlcoholAcceptanceRouteEvent {

    object BackClick: AlcoholAcceptanceRouteEvent()

    object OpenScan : AlcoholAcceptanceRouteEvent()

    object DeleteStampOpenScan : AlcoholAcceptanceRouteEvent()

    object GkLogin: AlcoholAcceptanceRouteEvent()

    class OpenAlcoholPackageAcceptance(val arrivalId: Long, val itemId: String, val boxId: Long) :
        AlcoholAcceptanceRouteEvent()

    /**
     * Carries the same identifiers as the package event, plus a stamp string.
     */
    class OpenAlcoholBoxAcceptance(
        val arrivalId: Long,
        val itemId: String,
        val boxId: Long,
        val stamp: String
    ) : AlcoholAcceptanceRouteEvent()
}
