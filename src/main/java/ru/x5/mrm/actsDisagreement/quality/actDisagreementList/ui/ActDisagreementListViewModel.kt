/*
 * Drives a list screen of disagreement acts. An Init event subscribes to the interactor's stream
 * for either the open or the closed status, caches each emitted list and posts a UI state built by
 * the state manager. Click events look up the act in that cache to pick a route event, so they
 * depend on Init having delivered a list that contains the act. Deleting takes two steps: a delete
 * click posts a confirmation route with a message, and the confirm event calls the interactor,
 * shows a loading state while it runs and posts a success route afterwards.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.adapter.ActsDisagreementPageType
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreement
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreementListInteractor
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListStateManager
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListUIEvent
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListUIState
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementTypeStatus
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction

class ActDisagreementListViewModel(
    stateManager: ActDisagreementListStateManager,
    private val actDisagreementListInteractor: ActDisagreementListInteractor,
) : BaseViewModel<
    ActDisagreementListUIEvent,
    ActDisagreementListUIState,
    ActDisagreementListRouteEvent,
    ActDisagreementListStateManager,
    >(
    stateManager,
) {
    /**
     * Holds the most recent list from the subscription; the click handlers search it by id, so it
     * must contain the act being clicked.
     */
    private val acts: MutableList<ActDisagreement> = mutableListOf()

    override fun handleUIEvent(event: ActDisagreementListUIEvent) {
        when (event) {
            is ActDisagreementListUIEvent.ActClick -> handleActClick(event.actId)
            is ActDisagreementListUIEvent.DeleteActClick -> handleDeleteActClick(event.actId)
            is ActDisagreementListUIEvent.ConfirmDeleteActClick -> handleConfirmDeleteActClick(event.actId)
            is ActDisagreementListUIEvent.Init -> handleInit(event.type)
        }
    }

    private fun handleInit(pageType: ActsDisagreementPageType) {
        val actTypeStatus =
            when (pageType) {
                ActsDisagreementPageType.OPEN -> ActDisagreementTypeStatus.OPENED
                ActsDisagreementPageType.CLOSE -> ActDisagreementTypeStatus.CLOSED
            }

        launch {
            // Each emission replaces the whole cache rather than merging, so acts dropped upstream
            // also disappear from later lookups.
            actDisagreementListInteractor.subscribeOn(actTypeStatus).collect { list ->
                acts.clear()
                acts.addAll(list)
                postUIState(stateManager.update(list, actTypeStatus))
            }
        }
    }

    private fun handleActClick(actId: Long) {
        // first throws NoSuchElementException if no cached act has this id, for example when a
        // click arrives before the first emission.
        val currentAct = acts.first { actId == it.id }

        val event =
            when (currentAct.status) {
                // Only acts still in CREATED status open the edit details route, which also
                // carries the invoice id; every other status opens the details route with just the
                // act id.
                ActDisagreementStatus.CREATED ->
                    ActDisagreementListRouteEvent.OpenEditDetails(
                        actId = actId,
                        invoiceId = currentAct.invoiceId,
                    )
                else ->
                    ActDisagreementListRouteEvent.OpenDetails(
                        actId = actId,
                    )
            }

        postRouteEvent(event)
    }

    private fun handleDeleteActClick(actId: Long) {
        val currentAct = acts.first { it.id == actId }
        // The confirmation text is built from the act's number, not its id.
        val message = stateManager.getActDeleteMessage(currentAct.number)
        postRouteEvent(ActDisagreementListRouteEvent.ConfirmActDelete(actId, message))
    }

    private fun handleConfirmDeleteActClick(actId: Long) {
        // On failure the error carries a retry action that repeats the deletion.
        launchWithError({
            throw it.addAction { handleConfirmDeleteActClick(actId) }
        }) {
            // The finally block clears the loading flag whether or not delete throws, so a failed
            // deletion does not leave the loading state on.
            try {
                postUIState(stateManager.createLoadingState(true))
                actDisagreementListInteractor.delete(actId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Reached only when delete returns normally; a thrown error skips the success route
            // and goes to the error handler instead.
            postRouteEvent(
                ActDisagreementListRouteEvent.SuccessActDelete(
                    stateManager.getSuccessActDeleteMessage(actId),
                ),
            )
        }
    }
}
