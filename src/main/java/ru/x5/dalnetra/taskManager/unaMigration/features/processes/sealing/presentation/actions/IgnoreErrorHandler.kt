/*
 * Error handler that swallows every throwable without logging or rethrowing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

private object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable): Unit = Unit
}
