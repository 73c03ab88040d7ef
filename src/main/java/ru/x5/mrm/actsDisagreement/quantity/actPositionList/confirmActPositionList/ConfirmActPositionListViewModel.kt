/*
 * Drives the screen that confirms an act's position list. UI events go through handleUIEvent and
 * become a load, a sort change or a route event, and results leave as UI state built by the state
 * manager. Init has to come first: it starts collecting the interactor's act stream and then
 * starts a load. Each act the stream emits is stored, sorted by the current sortType and posted,
 * so the collector and the sort-result handler share both fields. A GK authentication error on
 * load saves that load as a retry that GkAuthSuccess runs later.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList

import kotlinx.coroutines.launch

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActPositionListInteractor
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActWithPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

internal class ConfirmActPositionListViewModel : BaseScreenViewModel<
    ConfirmActPositionListUIEvent,
    ConfirmActPositionListUIState,
    ConfirmActPositionListRouteEvent,
    ConfirmActPositionListStateManager>("CONFIRM_ACT_POSITION_LIST") {

    /**
     * The state manager comes from the DI scope and is not built here.
     */
    override fun initStateManager(): ConfirmActPositionListStateManager {
        return scope.get()
    }

    /**
     * This stays null until a load hits a GK auth error, so a GkAuthSuccess that arrives earlier
     * does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    private val interactor: ActPositionListInteractor by lazy { scope.get<ActPositionListInteractor>() }
    /**
     * This holds the latest act from the stream, replaced by its sorted copy, and it stays
     * uninitialized until the first emission.
     */
    private lateinit var actWithPositionList: ActWithPositionList
    /**
     * The sort order lasts across emissions, so every new act is sorted the way the user last
     * chose.
     */
    private var sortType: SortType = SortType.DISCREPANCY

    override fun handleUIEvent(event: ConfirmActPositionListUIEvent) {
        when(event) {
            is ConfirmActPositionListUIEvent.Init -> handleInit(event.incomingId)
            is ConfirmActPositionListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is ConfirmActPositionListUIEvent.Confirm -> Unit
            is ConfirmActPositionListUIEvent.Cancel -> postRouteEvent(ConfirmActPositionListRouteEvent.Back)
            is ConfirmActPositionListUIEvent.OpenSortSettings -> postRouteEvent(ConfirmActPositionListRouteEvent.OpenSortSettings(sortType))
            is ConfirmActPositionListUIEvent.SortSettingsResult -> handleSortSettingsResult(event.type)
            is ConfirmActPositionListUIEvent.BackClick -> postRouteEvent(ConfirmActPositionListRouteEvent.Back)
        }
    }

    /**
     * The load's return value is ignored, and data reaches the screen only through the subscribed
     * stream.
     */
    private fun handleInit(incomingId: Long) {
        subscribeOnIncomingWithPositions(incomingId)
        handleLoad(incomingId)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleLoad(incomingId: Long) {
        // Errors get a retry action that repeats the load
        launchWithGKError({ throw it.addAction { handleLoad(incomingId) } },
            onGKAuthError = { afterAuthGkSuccess = { handleLoad(incomingId) }
            postRouteEvent(ConfirmActPositionListRouteEvent.GkAuthScreen) }) {
            try {
                postLoadingState(true)
                interactor.load(incomingId = incomingId)
            } finally {
                // The finally block clears the loading flag even when the load throws, so the
                // indicator does not stay on after a failure.
                postLoadingState(false)
            }
        }
    }

    private fun handleSortSettingsResult(type: SortType) {
        this.sortType = type
        // Before the first emission there is nothing to sort yet, and the stored type is applied
        // when the first act arrives.
        if (::actWithPositionList.isInitialized) sorting(type)
    }

    private fun subscribeOnIncomingWithPositions(incomingId: Long) {
        launch {
            interactor.subscribeOnIncomingWithPositions(incomingId).collect {
                this@ConfirmActPositionListViewModel.actWithPositionList = it
                sorting(sortType)
            }
        }
    }

    private fun sorting(type: SortType) {
        // The sorted copy is written back, so the next sort starts from this order, and stable
        // sorting keeps that order for ties.
        this.actWithPositionList = actWithPositionList.copy(
            number = actWithPositionList.number,
            positions = when(type) {
                // Positions are ordered largest discrepancy first, so discrepancies 0, 5, 2 become
                // 5, 2, 0.
                SortType.DISCREPANCY -> actWithPositionList.positions.sortedByDescending { it.discrepancyQuantity }
                // Positions are ordered alphabetically by unit name, and positions whose unit is
                // null sort first.
                SortType.PRODUCT_UNIT -> actWithPositionList.positions.sortedBy { it.unit?.name }
            }
        )
        // The type is posted together with the list, so the state always carries the sort that
        // produced it.
        postUiState(stateManager.update(actWithPositions = actWithPositionList, sortType = type))
    }
}
