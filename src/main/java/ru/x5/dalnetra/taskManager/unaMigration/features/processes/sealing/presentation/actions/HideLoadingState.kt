/*
 * A reusable state reducer that copies the sealing actions state with isLoading cleared and leaves
 * every other field as it was.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.State

private object HideLoadingState : (State) -> State {
  override fun invoke(it: State) = it.copy(isLoading = false)
}
