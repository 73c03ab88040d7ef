/*
 * Refreshes the task by its id after reassignment, logging any failure and showing it unless the
 * running coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig

internal suspend fun DefaultTopTaskComponent.handleReassignedWithErrorRoot(showConfig: ShowErrorConfig) {
  try {
    updateTaskAfterReassignedUseCase(taskId)
  } catch (e: Throwable) {
    Logger.e("", e)

    // Only a cancelled calling coroutine skips the error display.
    if (e is kotlin.coroutines.cancellation.CancellationException) {
      kotlin.coroutines.coroutineContext.ensureActive()
    }

    showError(showConfig, e)
  }
}
