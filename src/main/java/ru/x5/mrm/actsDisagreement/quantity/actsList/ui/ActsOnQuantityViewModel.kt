/*
 * Drives the quantity-acts list screen. UI events go to handlers, and an Init event starts
 * collecting the incoming-acts stream from the interactor. Each emitted list is filtered to open
 * or closed acts, ordered newest first and posted as UI state through the state manager. Act
 * clicks become route events carrying the act and shipment ids.
 */
package ru.x5.mrm.actsDisagreement.quantity.actsList.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementTypeStatus
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityStateManager
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityUIState
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.IncomingListInteractor
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

internal class ActsOnQuantityViewModel :
    BaseScreenViewModel<ActsOnQuantityUIEvent, ActsOnQuantityUIState, ActsOnQuantityRouteEvent, ActsOnQuantityStateManager>(
        "ACTS_ON_QUANTITY",
    ) {
    /**
     * While null, GkAuthSuccess events do nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager() = scope.get<ActsOnQuantityStateManager>()

    /**
     * Resolved from the scope on first use, under a lock so concurrent first access yields one
     * instance.
     */
    private val interactor: IncomingListInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    override fun handleUIEvent(event: ActsOnQuantityUIEvent) {
        when (event) {
            is ActsOnQuantityUIEvent.Init -> handleInit(event.isOpen)
            is ActsOnQuantityUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is ActsOnQuantityUIEvent.ActClick -> postRouteEvent(
                ActsOnQuantityRouteEvent.OpenDetails(event.actId, event.shipmentId),
            )
        }
    }

    private fun handleInit(isOpen: Boolean) {
        // Each Init launches its own collection of the stream.
        subscribeOnIncomingList(isOpen)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun subscribeOnIncomingList(isOpen: Boolean) {
        launch {
            interactor.subscribeOnIncomingList().collect { actList ->
                // Keep only acts with the requested status, newest first
                val filterType = if (isOpen) ActDisagreementTypeStatus.OPENED else ActDisagreementTypeStatus.CLOSED
                postUiState(
                    stateManager.update(actList.filter { it.status.type == filterType }
                        .sortedByDescending { it.creationDate }
                    )
                )
            }
        }
    }
}
