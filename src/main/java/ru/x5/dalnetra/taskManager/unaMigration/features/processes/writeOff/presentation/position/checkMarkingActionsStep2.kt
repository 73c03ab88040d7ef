package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Runs afterCheck once and adds no work of its own; its exceptions reach the caller.
 */
internal suspend fun checkMarkingActionsStep2(afterCheck: suspend () -> Unit) {
    afterCheck()
}
