/*
 * Immutable screen state; every field defaults to null, so `PositionCountingUIState()` is an empty
 * state.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting.model

import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition

data class PositionCountingUIState(
    val position: UiInventoryPosition? = null,
    val currentQuantity: Float? = null,
    val countQuantum: Int? = null
)
