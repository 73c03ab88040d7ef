/*
 * Reopens the current task by passing its id, the optional force flag and the component's system
 * code to the reopen use case; a null isForce is passed on unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

class ReopenTaskAction(
    private val component: DefaultManualTaskComponent,
    private val isForce: Boolean?,
) {
    suspend fun run() {
        component.reopenTaskUseCase.reopen(
            component.taskId,
            isForce,
            component.systemCode,
        )
    }
}
