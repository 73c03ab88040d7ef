/*
 * Private no-op error handler that accepts a Throwable and ignores it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

private val LaunchWithErrorLoadingOnError = { _ : Throwable -> }
