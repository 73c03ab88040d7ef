/*
 * Exposes the component's releaseScan method as a no-argument callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal fun DefaultTopTaskComponent.releaseScanAction(): () -> Unit {
  return ::releaseScan
}
