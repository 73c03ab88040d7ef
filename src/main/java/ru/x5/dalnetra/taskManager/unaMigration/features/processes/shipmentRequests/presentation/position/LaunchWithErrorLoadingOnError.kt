/*
 * Defines a do-nothing error callback that ignores the throwable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

private val LaunchWithErrorLoadingOnError: (Throwable) -> Unit = {}
