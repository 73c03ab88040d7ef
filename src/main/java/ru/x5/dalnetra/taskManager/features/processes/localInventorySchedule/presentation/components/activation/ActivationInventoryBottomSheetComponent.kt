/*
 * Declares the contract of the activation inventory bottom sheet as an MVI component: the screen
 * renders State and sends one of three Intent objects for the activate, cancel and back actions.
 * The single Effect object carries no data.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiActivationInventory

interface ActivationInventoryBottomSheetComponent :
    MviComponent<ActivationInventoryBottomSheetComponent.Intent, ActivationInventoryBottomSheetComponent.State, ActivationInventoryBottomSheetComponent.Effect> {
    /**
     * isError and errorMessage are separate fields, so an error can be flagged while errorMessage
     * stays null.
     */
    data class State(
        val activation: UiActivationInventory,
        val isLoading: Boolean,
        val isError: Boolean,
        val errorMessage: String?,
    ) : UiState

    sealed interface Intent : UiIntent {

        data object ActivateClicked : Intent
        data object CancelClicked : Intent
        data object BackClicked : Intent
    }

    data object Effect : UiEffect
}
