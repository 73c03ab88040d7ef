/*
 * Reassigns the current task to a user, then refreshes the task by id through a second use case,
 * and only after both calls return runs onSuccess.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

class ReassignTaskAction(
    private val component: DefaultManualTaskComponent,
    private val userId: Long,
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        val task = component.task
        component.reassignUseCase.invoke(task.id, userId.toInt())
        component.updateTaskAfterReassignedUseCase.invoke(component.taskId)
        onSuccess()
    }
}
