/*
 * Runs after a stack pop that follows a failed reason creation and hands the error to the reason
 * config's failure handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent.Config

class CreateByReasonFailurePopCallback(
    private val reason: Config.CreateLocalInventoryByReason,
    private val error: Throwable
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isPopped = newStack.size < oldStack.size
        // The handler is called whether or not the stack shrank, and no onBack call follows here.
        reason.onFailure.invoke(error)
    }
}
