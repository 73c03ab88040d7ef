/*
 * Drives the incoming-list screen by turning UI events into list loading, act creation and
 * navigation. Init first starts a collector on the interactor's act stream, which pushes each
 * emission through the state manager, and then asks the interactor to load. Loading, create-act
 * and invoice choice all run through launchWithGKError. On a GK auth error, each of them stores
 * itself in afterAuthGkSuccess and routes to the auth screen, so that a later GkAuthSuccess event
 * replays the interrupted action. The shipment list is fetched at most once per successful load
 * and reused on later create-act clicks.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.domain.CreateActUseCase
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreementType
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.GetShipmentListUseCase
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.IncomingListInteractor
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListStateManager
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListUIEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListUIState
import ru.x5.mrm.actsDisagreement.quantity.ui.model.mapper.UiInvoiceMapper
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

internal class IncomingListViewModel :
        BaseScreenViewModel<IncomingListUIEvent, IncomingListUIState, IncomingListRouteEvent, IncomingListStateManager>("INCOMING_LIST") {

    override fun initStateManager(): IncomingListStateManager = scope.get()

    /**
     * The action to re-run after GK authentication succeeds, or null if no action was interrupted
     * by a GK auth error.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Shipments cached by handleCreateAct; they stay null until loadShipments returns.
     */
    var shipment: List<Invoice>? = null


    private val interactor: IncomingListInteractor by scope.inject()
    private val getShipmentListUseCase: GetShipmentListUseCase by scope.inject()
    private val createActUseCase: CreateActUseCase by scope.inject()

    override fun handleUIEvent(event: IncomingListUIEvent) {
        when (event) {
            is IncomingListUIEvent.Init -> handleInit()
            is IncomingListUIEvent.ActClick -> postRouteEvent(IncomingListRouteEvent.OpenDetails(event.actId, event.shipmentId))
            is IncomingListUIEvent.BackClick -> postRouteEvent(IncomingListRouteEvent.Back)
            is IncomingListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is IncomingListUIEvent.CreateActClick -> handleCreateAct()
            is IncomingListUIEvent.ChoiceInvoice -> handleChoiceInvoice(event.invoiceId)
        }
    }

    /**
     * Kept so that a repeated Init cancels the previous collector, rather than leaving two
     * collectors posting state.
     */
    private var incomingListJob: Job? = null

    private fun handleInit() {
        subscribeOnIncomingList()
        handleLoad()
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleLoad() {
        launchWithGKError(
                { throw it.addAction(action = { handleLoad() }) },
                onGKAuthError = {
                    afterAuthGkSuccess = { handleLoad() }
                    postRouteEvent(IncomingListRouteEvent.GkAuthScreen)
                }
        ) {
            // The finally block clears the loading indicator even when load throws.
            try {
                postLoadingState(true)
                interactor.load()
            } finally {
                postLoadingState(false)
            }

        }
    }

    private fun subscribeOnIncomingList() {
        incomingListJob?.cancel()
        incomingListJob = launch {
            // Each emitted list is sorted by creationDate, newest first, before
            // stateManager.update builds the UI state; for example, creation dates 1, 3, 2 become
            // 3, 2, 1.
            interactor.subscribeOnIncomingList().collect { actList ->
                postUiState(stateManager.update(actList.sortedByDescending { it.creationDate }))
            }
        }
    }

    private fun handleCreateAct() {
        launchWithGKError(
                { throw it.addAction(action = { handleCreateAct() }) },
                onGKAuthError = {
                    afterAuthGkSuccess = { handleCreateAct() }
                    postRouteEvent(IncomingListRouteEvent.GkAuthScreen)
                }
        ) {
            // When shipments are already cached, the screen routes straight to AddAct and returns
            // without showing the loading state.
            shipment?.let {
                postRouteEvent(IncomingListRouteEvent.AddAct(it.map { UiInvoiceMapper(it) }))
                return@launchWithGKError
            }
            try {
                postLoadingState(true)
                // If loadShipments throws, shipment stays null, so the next click tries the load
                // again.
                shipment = getShipmentListUseCase.loadShipments()
                postRouteEvent(IncomingListRouteEvent.AddAct(shipment!!.map { UiInvoiceMapper(it) }))
            } finally {
                postLoadingState(false)
            }

        }
    }

    private fun handleChoiceInvoice(
            invoiceId: Long
    ) {
        // The retry and the auth replay both capture invoiceId, so the act is recreated for the
        // same invoice.
        launchWithGKError(
                { throw it.addAction(action = { handleChoiceInvoice(invoiceId) }) },
                onGKAuthError = {
                    afterAuthGkSuccess = { handleChoiceInvoice(invoiceId) }
                    postRouteEvent(IncomingListRouteEvent.GkAuthScreen)
                }
        ) {
            try {
                postLoadingState(true)
                // The act is created as a QUANTITY disagreement with a null third argument, and
                // the call returns the new act's id.
                val actId = createActUseCase.apply(
                        invoiceId,
                        ActDisagreementType.QUANTITY,
                        null
                )
                // handleLoad refreshes the list so that it includes the new act, and the screen
                // then opens that act's details for the chosen invoice.
                handleLoad()
                postRouteEvent(IncomingListRouteEvent.OpenDetails(actId, invoiceId))
            } finally {
                postLoadingState(false)
            }


        }
    }

}
