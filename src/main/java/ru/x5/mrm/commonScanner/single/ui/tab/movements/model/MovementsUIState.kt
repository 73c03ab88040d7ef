/*
 * Immutable snapshot of the movements tab: movements to show, error flag and initialisation flag.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.model

import ru.x5.mrm.composeUiComponents.movement.UiMovement

data class MovementsUIState(
    val movements: List<UiMovement>,
    val isError: Boolean,
    val isInitialized: Boolean,
)
