/*
 * Reloads the component's data by calling loadData with the RETRY trigger, and suspends until that
 * call returns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger

internal suspend fun DefaultIctTaskComponent.retryLoadData() {
  loadData(IctLoadTrigger.RETRY)
}
