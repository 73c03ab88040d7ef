/*
 * Enumerates the route events as a sealed set of payload-free singletons, so a when over them can
 * be exhaustive.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model

sealed class AlcoholConfirmRouteEvent {
    object BackClick : AlcoholConfirmRouteEvent()
    object BackAlcoholAcceptance : AlcoholConfirmRouteEvent()

    object BackClickToList : AlcoholConfirmRouteEvent()
    object GkLogin : AlcoholConfirmRouteEvent()
}
