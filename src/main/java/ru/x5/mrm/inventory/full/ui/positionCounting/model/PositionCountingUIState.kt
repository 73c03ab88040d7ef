/*
 * Screen state holding the counted position and its quantity, defaulting to no position and zero.
 */
package ru.x5.mrm.inventory.full.ui.positionCounting.model

import ru.x5.mrm.inventory.full.ui.detail.model.UiInventoryPosition

data class PositionCountingUIState(
    val position: UiInventoryPosition? = null,
    val currentQuantity: Float? = 0f,
)
