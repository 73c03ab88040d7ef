/*
 * Reassigns the current task to a user through the digital core use case, reloads the task, then
 * calls onSuccess, which is skipped if either call throws.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

class DigitalCoreReassignAction(
    private val component: DefaultManualTaskComponent,
    private val userId: Long,
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        val task = component.task
        // toInt keeps only the low 32 bits of the Long user id.
        component.digitalCoreReassignUseCase.invoke(task.id, userId.toInt())
        component.loadManualTask(component.task.id, false)
        onSuccess()
    }
}
