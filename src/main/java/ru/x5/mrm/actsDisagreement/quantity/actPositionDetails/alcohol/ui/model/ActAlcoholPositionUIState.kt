/*
 * Wraps the position details as the screen's single state value, compared by content.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model

data class ActAlcoholPositionUIState(
    val details: UiActAlcoholPositionDetails
)
