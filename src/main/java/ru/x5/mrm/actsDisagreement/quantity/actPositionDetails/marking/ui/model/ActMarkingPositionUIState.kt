/*
 * Screen state for a marked position: the position and its counted quantity, both nullable.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model

import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiPosition

data class ActMarkingPositionUIState(
    val position: UiPosition?,
    val countedQuantity: Float?
)
