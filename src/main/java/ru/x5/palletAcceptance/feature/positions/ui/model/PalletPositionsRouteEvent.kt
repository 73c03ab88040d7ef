/*
 * Closed set of navigation events from the pallet positions screen; only Gallery carries data:
 * photo strings and a starting index.
 */
package ru.x5.palletAcceptance.feature.positions.ui.model

sealed class PalletPositionsRouteEvent {

    object Back : PalletPositionsRouteEvent()

    class Gallery(
        val photos: List<String>,
        val photoIndex: Int
    ) : PalletPositionsRouteEvent()

    object AuthGk : PalletPositionsRouteEvent()

    object Scan : PalletPositionsRouteEvent()
}
