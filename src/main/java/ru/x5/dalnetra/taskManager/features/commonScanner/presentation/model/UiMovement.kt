/*
 * Screen state for movement items with a loading flag and an optional error; the defaults give an
 * empty, idle, error-free state.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model

import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem

data class UiMovement(
    val movements: List<UiMovementItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: UiError? = null
)
