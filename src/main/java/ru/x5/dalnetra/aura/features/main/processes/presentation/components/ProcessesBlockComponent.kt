/*
 * Declares the MVI contract for the processes block. Callers send Intent values in and observe a
 * State that is loading, failed, or holding the mapped process list. They also receive one-shot
 * Effect values, such as navigation to the chosen process screen.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.components

import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcessType
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcesses
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ProcessesBlockComponent :
    MviComponent<
        ProcessesBlockComponent.Intent,
        ProcessesBlockComponent.State,
        ProcessesBlockComponent.Effect,
        > {

    /**
     * A State value is one of three cases. Only Success carries data, so Loading and Error are
     * singletons with no payload.
     */
    sealed class State : UiState {

        data object Loading : State()

        data class Success(
            val processes: UiProcesses,
        ) : State()

        data object Error : State()
    }

    sealed interface Intent : UiIntent {
        data object AllProcessesClicked : Intent
        data object RetryLoadingClicked : Intent
        data class ProcessCardClicked(
            val type: UiProcessType,
        ) : Intent
    }

    sealed interface Effect : UiEffect {
        data class NavigateToProcessScreen(
            val type: UiProcessType,
        ) : Effect
    }
}
