/*
 * Defines a closed set of route events: payload-free objects, or classes holding the values a
 * destination needs, so a when over them can be exhaustive.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview.model

sealed class PalletsOverviewRouteEvent {
    class OpenPallet(val palletId: Long) : PalletsOverviewRouteEvent()

    object Back : PalletsOverviewRouteEvent()

    class BackWithResult(val sentPhotosCount: Int) : PalletsOverviewRouteEvent()

    object OpenScan : PalletsOverviewRouteEvent()
    object Login: PalletsOverviewRouteEvent()
    object TakePhoto: PalletsOverviewRouteEvent()
    class Gallery(val photos: List<String>, val photoIndex: Int) : PalletsOverviewRouteEvent()
    object SearchPallets: PalletsOverviewRouteEvent()
}
