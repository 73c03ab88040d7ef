/*
 * Exposes the component's hideDialog method as a reusable no-argument callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal fun DefaultTopTaskComponent.hideDialogAction(): () -> Unit {
  return ::hideDialog
}
