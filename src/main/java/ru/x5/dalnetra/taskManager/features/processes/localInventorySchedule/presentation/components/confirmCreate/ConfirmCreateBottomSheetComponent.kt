/*
 * Declares the MVI contract for the confirm-create bottom sheet: a state holding a loading flag,
 * three user intents for back, create and cancel, and one effect object.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ConfirmCreateBottomSheetComponent :
    MviComponent<ConfirmCreateBottomSheetComponent.Intent,
        ConfirmCreateBottomSheetComponent.State, ConfirmCreateBottomSheetComponent.Effect> {

    data class State(
        val isLoading: Boolean,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClicked : Intent
        data object CreateClicked : Intent
        data object CancelClicked : Intent
    }

    /**
     * The effect is a single object with no payload, so every emitted effect is identical.
     */
    data object Effect : UiEffect
}
