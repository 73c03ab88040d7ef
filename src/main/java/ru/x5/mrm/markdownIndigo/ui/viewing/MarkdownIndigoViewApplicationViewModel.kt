/*
 * Drives the view-application screen by handling two UI events. Load stores the id, starts
 * collecting the interactor's application flow and then requests a load. Each emitted application
 * goes through the state manager and is posted as UI state. The screen data therefore comes from
 * the subscription, while loadApplication only toggles loading and reports errors. StepsClick
 * routes to the state history using the stored id.
 */
package ru.x5.mrm.markdownIndigo.ui.viewing

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationRouteEvent
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationUIEvent
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationUIState

class MarkdownIndigoViewApplicationViewModel(
    stateManager: MarkdownIndigoViewApplicationStateManager,
    private val interactor: MarkdownIndigoInteractor
) : BaseViewModel<
        MarkdownIndigoViewApplicationUIEvent,
        MarkdownIndigoViewApplicationUIState,
        MarkdownIndigoViewApplicationRouteEvent,
        MarkdownIndigoViewApplicationStateManager
        >(stateManager) {

    // Stays null until the first Load, and until then handleStepsClick does nothing.
    private var applicationId: Int? = null

    override fun handleUIEvent(event: MarkdownIndigoViewApplicationUIEvent) =
        when (event) {
            is MarkdownIndigoViewApplicationUIEvent.Load -> handleLoad(event)
            is MarkdownIndigoViewApplicationUIEvent.StepsClick -> handleStepsClick()
        }

    private fun handleLoad(event: MarkdownIndigoViewApplicationUIEvent.Load) {
        applicationId = event.applicationId
        // The subscription is launched before the load request, so the collector is already
        // started when the load is issued.
        subscribeOnApplication(applicationId = event.applicationId)
        loadApplication(event.applicationId)
    }

    private fun subscribeOnApplication(applicationId: Int) {
        launch {
            interactor.subscribeOnApplication(applicationId).collect { data ->
                postUIState(stateManager.update(data))
            }
        }
    }

    private fun loadApplication(applicationId: Int) {
        launchWithError(
            onError = { throw it.addAction { loadApplication(applicationId = applicationId) } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(isShow = true))
                interactor.loadApplication(applicationId = applicationId)
            } finally {
                postUIState(stateManager.createLoadingState(isShow = false))
            }
        }
    }

    private fun handleStepsClick() {
        applicationId?.let { appId ->
            postRouteEvent(
                MarkdownIndigoViewApplicationRouteEvent.StateHistory(applicationId = appId)
            )
        }
    }
}
