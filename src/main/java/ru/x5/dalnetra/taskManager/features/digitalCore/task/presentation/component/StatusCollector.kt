/*
 * Writes each received task acceptance status into the screen component's state and replaces only
 * its acceptanceStatus field.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

private class StatusCollector(
    private val component: DefaultDigitalCoreTaskScreenComponent,
) : FlowCollector<TaskAcceptanceStatus> {

    override suspend fun emit(value: TaskAcceptanceStatus) {
        with(component) {
            // The value is non-null, so after any emission isAutoStartSearchNeeded returns true
            // for this state.
            updateState {
                it.copy(acceptanceStatus = value)
            }
        }
    }
}
