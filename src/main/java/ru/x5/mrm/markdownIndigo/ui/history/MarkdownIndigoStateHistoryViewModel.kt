/*
 * Loads the status history for an application when the screen asks for it. A Load event runs a
 * fetch through the interactor and brackets it with loading states. It then posts the list built
 * by the state manager.
 */
package ru.x5.mrm.markdownIndigo.ui.history

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryRouteEvent
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryUIEvent
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryUIState

internal class MarkdownIndigoStateHistoryViewModel(
    stateManager: MarkdownIndigoStateHistoryStateManager,
    private val interactor: MarkdownIndigoInteractor
) : BaseViewModel<
        MarkdownIndigoStateHistoryUIEvent,
        MarkdownIndigoStateHistoryUIState,
        MarkdownIndigoStateHistoryRouteEvent,
        MarkdownIndigoStateHistoryStateManager>(stateManager) {

    override fun handleUIEvent(event: MarkdownIndigoStateHistoryUIEvent) {
        when (event) {
            is MarkdownIndigoStateHistoryUIEvent.Load -> handleLoad(event)
        }
    }

    private fun handleLoad(event: MarkdownIndigoStateHistoryUIEvent.Load) {
        loadStateHistory(event.applicationId)
    }

    private fun loadStateHistory(applicationId: Int) {
        launchWithError({
            // On failure the error is rethrown with a retry action attached that reruns this load
            // for the same id.
            throw it.addAction {
                loadStateHistory(applicationId)
            }
        }) {
            // Loading indicator is shown only while the history is being fetched
            val stateHistory = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getStateHistory(applicationId)
            } finally {
                // Runs in finally, so the indicator is switched off whether the fetch returns or
                // throws.
                postUIState(stateManager.createLoadingState(false))
            }

            // Reached only when the fetch succeeded.
            postUIState(stateManager.update(stateHistory))
        }
    }
}
