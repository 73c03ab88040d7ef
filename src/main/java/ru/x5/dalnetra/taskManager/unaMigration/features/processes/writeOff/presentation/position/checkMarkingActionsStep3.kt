package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Suspends only while afterCheck runs, calling it exactly once with nothing before or after.
 */
internal suspend fun checkMarkingActionsStep3(afterCheck: suspend () -> Unit) {
    afterCheck()
}
