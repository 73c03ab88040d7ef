/*
 * Screen state for movements: loading and error flags plus the movement list, which is empty by
 * default.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import ru.x5.mrm.composeUiComponents.movement.UiMovement

data class MovementsUIState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val movements: List<UiMovement> = emptyList(),
)
