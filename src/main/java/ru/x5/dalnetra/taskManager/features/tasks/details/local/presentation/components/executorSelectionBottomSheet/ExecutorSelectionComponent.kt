/*
 * Declares the MVI contract for picking a task executor in a bottom sheet. The state holds the
 * known current executor, if any, and the option being chosen. Intents report an option pick, a
 * request to choose from a list, and the apply, cancel and dismiss events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ExecutorSelectionComponent :
    MviComponent<ExecutorSelectionComponent.Intent, ExecutorSelectionComponent.State, ExecutorSelectionComponent.Effect> {

    /**
     * A fresh State has no current executor and SELF already chosen, so self-assignment is
     * preselected until an OptionSelected intent arrives.
     */
    data class State(
        val currentExecutor: CurrentExecutor? = null,
        val selectedOption: ExecutorSelectionOption = ExecutorSelectionOption.SELF,
    ) : UiState

    /**
     * Here id is non-null, unlike ExecutorSelectionCurrentExecutor, whose id is nullable.
     */
    data class CurrentExecutor(
        val id: Long,
        val fullName: String,
    )

    enum class ExecutorSelectionOption {
        KEEP_CURRENT,

        SELF
    }

    sealed interface Intent : UiIntent {
        data class OptionSelected(
            val option: ExecutorSelectionOption
        ) : Intent

        data object ChooseFromListClick : Intent
        data object ApplyClick : Intent
        data object CancelClick : Intent
        data object Dismissed : Intent
    }

    sealed interface Effect : UiEffect
}
