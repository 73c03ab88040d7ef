/*
 * Maps each domain task state to a UI state on a background dispatcher, then stores it on the
 * screen component and reconciles back blocking.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper.DigitalCoreUiStateMapper

private class DomainStateCollector(
    private val component: DefaultDigitalCoreTaskScreenComponent,
) : FlowCollector<DigitalCoreTaskState> {

    override suspend fun emit(value: DigitalCoreTaskState) {
        // emit suspends until mapping finishes, so each state is applied before the next one is
        // taken.
        val taskState = withContext(Dispatchers.Default) {
            DigitalCoreUiStateMapper(value)
        }
        component.updateTaskState(taskState)
        component.reconcileBackBlock()
    }
}
