/*
 * Closed set of two navigation requests, Back and GkAuthScreen, each a singleton object.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.model

sealed class PalletsListRouteEvent {
    object Back : PalletsListRouteEvent()
    object GkAuthScreen : PalletsListRouteEvent()
}
