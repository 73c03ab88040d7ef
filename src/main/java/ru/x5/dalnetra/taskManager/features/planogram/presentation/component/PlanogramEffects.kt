/*
 * Applies a planogram effect to Compose state: showing movements stores the given list and raises
 * the dialog flag, while closing only lowers the flag.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.runtime.MutableState

import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiMovement

internal fun handlePlanogramEffect(
    effect: PlanogramComponent.Effect,
    movements: MutableState<List<UiMovement>>,
    showProductMovements: MutableState<Boolean>,
) {
    when (effect) {
        is PlanogramComponent.Effect.ShowMovementsDialog -> {
            movements.value = effect.movements
            showProductMovements.value = true
        }

        // Closing keeps the last movements list in state; only the visibility flag changes.
        PlanogramComponent.Effect.CloseMovementsDialog -> showProductMovements.value = false
    }
}
