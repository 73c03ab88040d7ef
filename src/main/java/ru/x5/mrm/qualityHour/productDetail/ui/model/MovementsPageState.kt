/*
 * Groups the movement list with its loading and error flags.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

import ru.x5.mrm.composeUiComponents.movement.UiMovement

class MovementsPageState(
    val movements: List<UiMovement>,
    val isLoading: Boolean,
    val hasError: Boolean,
)
