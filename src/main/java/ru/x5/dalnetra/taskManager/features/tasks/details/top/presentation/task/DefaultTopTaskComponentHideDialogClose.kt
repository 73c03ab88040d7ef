/*
 * Returns a callback bound to hideDialog, behaving the same as hideDialogAction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal fun DefaultTopTaskComponent.hideDialogCloseAction(): () -> Unit {
  return ::hideDialog
}
