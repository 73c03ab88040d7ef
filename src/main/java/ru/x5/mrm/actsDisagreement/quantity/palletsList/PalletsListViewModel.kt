/*
 * Drives the pallets list screen. Init stores the act and reclamation ids, starts collecting the
 * act's pallets and triggers a load, and each pallet click adds that pallet to the reclamation.
 * Collected pallets whose numbers are already in the reclamation are hidden, and a pallet that is
 * added successfully is both recorded in that set and removed from the shown rows. When a call
 * fails on GK authorisation, the action is saved and the GK auth screen is opened, and a later
 * GkAuthSuccess event replays it.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList

import kotlinx.coroutines.launch

import ru.x5.mrm.actsDisagreement.quantity.palletsList.domain.PalletsListInteractor
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListUiEvent
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListUiState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

class PalletsListViewModel : BaseScreenViewModel<PalletsListUiEvent, PalletsListUiState, PalletsListRouteEvent, PalletsListStateManager>("PALLETS_LIST") {

    override fun initStateManager(): PalletsListStateManager = scope.get<PalletsListStateManager>()

    private val interactor: PalletsListInteractor by scope.inject()

    /**
     * Holds the last action interrupted by a GK auth error. It stays set after it runs, so each
     * GkAuthSuccess reruns it.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    private var incomingId: Long = 0L
    private var reclamationId: String = ""
    /**
     * The collector reads this on every emission, so pallets added here stay hidden when the flow
     * emits again.
     */
    private var numberPalletsInReclamation = listOf<String>()

    override fun handleUIEvent(event: PalletsListUiEvent) {
        when (event) {
            PalletsListUiEvent.BackClick -> postRouteEvent(PalletsListRouteEvent.Back)
            is PalletsListUiEvent.PalletClick -> handlePalletClick(event)
            PalletsListUiEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is PalletsListUiEvent.Init -> handleInit(event)
        }
    }

    private fun handlePalletClick(event: PalletsListUiEvent.PalletClick) {
        launchWithGKError(
            onError = {
                postMessage(
                    UiMessage.SimpleDialog(message = stateManager.failedToAddPallet)
                )
                it
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handlePalletClick(event) }
                postRouteEvent(PalletsListRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                interactor.addPalletToReclamation(
                    incomingId = incomingId,
                    reclamationId = reclamationId,
                    palletNumber = event.palletNumber
                )
                // Recorded only after the add call returns, so a failed add leaves the pallet
                // visible and the set unchanged.
                numberPalletsInReclamation = numberPalletsInReclamation + event.palletNumber
                postUiState(
                    stateManager.deletePallet(event.palletNumber)
                )
            } finally {
                postLoadingState(false)
            }
        }

    }

    /**
     * Sets the ids that each later pallet click sends with its add call.
     */
    private fun handleInit(event: PalletsListUiEvent.Init) {
        incomingId = event.incomingId
        reclamationId = event.reclamationId
        numberPalletsInReclamation = event.numberPalletsInReclamation
        subscribeOnIncomingWithPallets(incomingId)
        handleLoad(incomingId)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleLoad(id: Long) {
        launchWithGKError(
            onError = { throw it.addAction { handleLoad(id) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleLoad(id) }
                postRouteEvent(PalletsListRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                interactor.load(id)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun subscribeOnIncomingWithPallets(actId: Long) {
        launch {
            interactor.subscribeOnIncomingWithPallets(actId).collect { actWithPallets ->
                val palletsInActWithOutReclamation = actWithPallets.filter {
                    numberPalletsInReclamation.contains(it.number).not()
                }
                postUiState(stateManager.update(palletsInActWithOutReclamation))
            }
        }
    }
}
