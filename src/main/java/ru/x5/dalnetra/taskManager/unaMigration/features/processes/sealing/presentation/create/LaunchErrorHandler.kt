package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

/**
 * Обработчик ошибок корутин (ничего не делает).
 */
private object LaunchErrorHandler : (Throwable) -> Unit {
    /**
     * Swallows every throwable, so a failed launch is neither logged nor rethrown.
     */
    override fun invoke(p1: Throwable) = Unit
}
