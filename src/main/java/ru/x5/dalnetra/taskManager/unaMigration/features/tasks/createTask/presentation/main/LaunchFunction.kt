/*
 * Adapts a DocumentManager to a no-argument function, so invoking it calls launch on that manager.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import ru.x5.dalnetra.aura.common.features.filePicker.presentation.DocumentManager

private class LaunchFunction(private val receiver: DocumentManager) : () -> Unit {
  override fun invoke() {
    receiver.launch()
  }
}
