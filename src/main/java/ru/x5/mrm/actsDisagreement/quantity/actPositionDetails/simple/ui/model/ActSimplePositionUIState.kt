/*
 * Holds the screen state as a single UiActPositionDetails value, replaced through data-class copy.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.ui.component.UiActPositionDetails

data class ActSimplePositionUIState(
    val details: UiActPositionDetails
)
