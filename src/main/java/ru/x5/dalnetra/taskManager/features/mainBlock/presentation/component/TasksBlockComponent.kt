/*
 * Declares the tasks block as an MVI component: the UI posts Intent values, reads State and
 * receives Effect values, and a nested digital core card component is exposed next to it. State
 * starts as loading with no data; isError and successData describe the outcome once loading ends.
 * Intents cover retry, the header and section buttons, and a task card click that carries the
 * card's identifiers, type, priority, department and system code.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.DigitalCoreCardComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model.TasksBlockUiInfo
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

interface TasksBlockComponent :
    MviComponent<TasksBlockComponent.Intent, TasksBlockComponent.State, TasksBlockComponent.Effect> {

    val digitalCoreCard: DigitalCoreCardComponent

    /**
     * isLoading defaults to true, so a fresh component is drawn as placeholders until the first
     * result replaces this state.
     */
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val successData: TasksBlockUiInfo? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object OnRetryLoading : Intent
        data object CreateButtonClicked : Intent
        data object AllTasksButtonClicked : Intent
        data object EmployeeTasksButtonClicked : Intent
        data object AdminTasksButtonClicked : Intent
        data object InfoCenterTasksButtonClicked : Intent
        data object AsuzButtonClicked : Intent
        data class TaskCardClicked(
            val hasAssignee: Boolean,
            val taskId: String,
            val taskIdAura: String,
            val taskType: TaskType,
            val taskPriority: String,
            val department: String,
            val systemCode: TaskSystemCode
        ) : Intent
    }

    sealed interface Effect: UiEffect {
        /**
         * The only effect: it asks the host to open task creation for the given button type, and
         * onResultCreation receives a String from that flow.
         */
        data class NavigateToTaskCreation(
            val typeCreateButton: TypeCreateButton,
            val onResultCreation: (String) -> Unit
        ) : Effect
    }
}
