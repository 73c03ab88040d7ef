/*
 * Publishes a loaded task: it maps the task to its UI model, stores it as a success state, and
 * then signals that the task was applied.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper.toUiTopTask
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

internal class TopTaskStateUpdater(private val component: DefaultTopTaskV2Component) {
    suspend operator fun invoke(task: TopTask) {
        component.updateStateBy {
            copy(uiTopTaskState = task.toUiTopTask().asSuccessState())
        }

        // Emitted only after the state update, so listeners of the signal see the new task. The
        // result of tryEmit is ignored.
        component.uiTopTaskApplied.tryEmit(Unit)
    }
}
