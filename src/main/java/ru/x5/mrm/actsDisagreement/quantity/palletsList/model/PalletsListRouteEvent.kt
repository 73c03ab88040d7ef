package ru.x5.mrm.actsDisagreement.quantity.palletsList.model

/**
 * Sealed, so a when over route events must cover both cases.
 */
internal sealed class PalletsListRouteEvent {
    object Back : PalletsListRouteEvent()
    object GkAuthScreen : PalletsListRouteEvent()
}
