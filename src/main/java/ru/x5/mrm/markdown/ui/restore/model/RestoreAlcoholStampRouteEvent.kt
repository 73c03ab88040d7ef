/*
 * Closed set of four singleton navigation events, so a when expression can match them
 * exhaustively.
 */
package ru.x5.mrm.markdown.ui.restore.model

sealed class RestoreAlcoholStampRouteEvent {
    object Back : RestoreAlcoholStampRouteEvent()
    object Result : RestoreAlcoholStampRouteEvent()

    object AlcoholStamp : RestoreAlcoholStampRouteEvent()

    object GkAuthScreen : RestoreAlcoholStampRouteEvent()
}
