/*
 * Stateless reducer passed to the component's state updates, mapping a State to the result of
 * restoredAfterFullScreenViewer.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

internal object RestoreAfterFullScreenViewerAction : (IntroductoryTaskComponent.State) -> IntroductoryTaskComponent.State {
    override fun invoke(state: IntroductoryTaskComponent.State): IntroductoryTaskComponent.State =
        state.restoredAfterFullScreenViewer()
}
