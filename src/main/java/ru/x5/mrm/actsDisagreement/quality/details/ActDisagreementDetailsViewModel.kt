/*
 * Loads the details of one act and keeps them current. A Load event stores the id, subscribes to
 * the interactor's details stream and then starts a fetch. Each emitted value goes through the
 * state manager into a UI state. GkAuthSuccess repeats the load with the stored id. Fetch errors
 * are rethrown with a retry action attached, and the GK case becomes a Login route event.
 */
package ru.x5.mrm.actsDisagreement.quality.details

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quality.details.domain.ActDisagreementDetailsInteractor
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsRouteEvent
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsUIEvent
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsUIState
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction

internal class ActDisagreementDetailsViewModel(
    stateManager: ActDisagreementDetailsStateManager,
    private val interactor: ActDisagreementDetailsInteractor
) : BaseViewModel<
    ActDisagreementDetailsUIEvent,
    ActDisagreementDetailsUIState,
    ActDisagreementDetailsRouteEvent,
    ActDisagreementDetailsStateManager
>(stateManager) {

    // Stored so GkAuthSuccess can reload the same act; stays -1 until the first Load.
    private var actDisagreementId = -1L

    private var detailsJob: Job? = null

    override fun handleUIEvent(event: ActDisagreementDetailsUIEvent) {
        when (event) {
            is ActDisagreementDetailsUIEvent.Load -> {
                actDisagreementId = event.id
                handleLoadEvent(actDisagreementId)
            }
            is ActDisagreementDetailsUIEvent.GkAuthSuccess -> handleLoadEvent(actDisagreementId)
        }
    }

    private fun handleLoadEvent(itemId: Long) {
        // Cancelling the previous subscription keeps a repeated load from leaving two collectors
        // posting states.
        detailsJob?.cancel()
        detailsJob = launch {
            interactor.subscribeOnDetails(itemId).collect {
                postUIState(stateManager.update(it))
            }
        }
        fetchDetails(itemId)
    }

    private fun fetchDetails(itemId: Long) {
        // The first handler rethrows the error with a retry that calls fetchDetails again with the
        // same id. The second posts Login, which the activity turns into the GK auth screen.
        launchWithGKError({
            // Attach a retry action to the error before rethrowing it
            throw it.addAction { fetchDetails(itemId) }
        }, { postRouteEvent(ActDisagreementDetailsRouteEvent.Login) }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.fetchDetails(itemId)
            } finally {
                // Runs even when the fetch throws, so the loading indicator is always switched
                // off.
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }
}
