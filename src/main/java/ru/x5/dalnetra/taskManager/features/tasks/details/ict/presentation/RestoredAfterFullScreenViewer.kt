/*
 * A state transformer for updateState that applies restoredAfterFullScreenViewer to the current
 * state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

internal val RestoredAfterFullScreenViewer: (IctTaskComponent.State) -> IctTaskComponent.State = {
  it.restoredAfterFullScreenViewer()
}
