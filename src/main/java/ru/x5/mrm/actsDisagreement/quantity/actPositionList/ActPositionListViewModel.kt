/*
 * Runs the act position list screen by turning UI events into route events and UI state. On Init
 * it starts collecting a stream of the act with its positions and, separately, triggers a load
 * through the interactor. Each emitted act is cached, sorted by the current sort type and handed
 * to the state manager to build the posted UI state. Load failures are rethrown with a retry
 * action attached. A GK auth failure stores a retry and routes to the auth screen, and the retry
 * runs when GkAuthSuccess arrives.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList

import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.launch

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActPositionListInteractor
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActWithPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListRouteEvent.GkAuthScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent.BackClick
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent.GkAuthSuccess
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent.Init
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent.OpenSortSettings
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent.SortSettingsResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType.DISCREPANCY
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType.PRODUCT_UNIT
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

class ActPositionListViewModel :
    BaseScreenViewModel<ActPositionListUIEvent, ActPositionListUIState, ActPositionListRouteEvent, ActPositionListStateManager>(
        "ACT_POSITION_LIST"
    ) {

    override fun initStateManager(): ActPositionListStateManager =
        scope.get<ActPositionListStateManager>()

    /**
     * Resolved from the scope only on first use, so screens that never load or subscribe never
     * create it.
     */
    private val interactor by lazy(SYNCHRONIZED) { scope.get<ActPositionListInteractor>() }

    /**
     * Set only by the subscription; until its first emission it is uninitialized, which is why
     * sort results check isInitialized first.
     */
    private lateinit var actWithPositionList: ActWithPositionList

    /**
     * Retry set by a GK auth error and run on GkAuthSuccess; it is never cleared, so a later
     * success runs the last stored load again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Current sort order, also sent to the sort settings screen so it opens on the active choice.
     */
    private var sortType = DISCREPANCY

    override fun handleUIEvent(event: ActPositionListUIEvent) {
        when (event) {
            is Init -> handleInit(event.incomingId)
            is BackClick -> postRouteEvent(ActPositionListRouteEvent.Back)
            is OpenSortSettings -> postRouteEvent(ActPositionListRouteEvent.OpenSortSettings(sortType))
            is SortSettingsResult -> handleSortSettingsResult(event.type)
            is GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleInit(incomingId: Long) {
        subscribeOnIncomingWithPositions(incomingId)
        handleLoad(incomingId)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleLoad(incomingId: Long) {
        launchWithGKError(
            onError = {
                throw it.addAction(
                    action = { handleLoad(incomingId) }
                )
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleLoad(incomingId) }
                postRouteEvent(GkAuthScreen)
            },
        ) {
            postLoadingState(true)
            try {
                interactor.load(incomingId)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSortSettingsResult(type: SortType) {
        sortType = type
        // A result that arrives before any data only records the type, and the next emission is
        // sorted with it.
        if (::actWithPositionList.isInitialized) sorting(sortType)
    }

    private fun subscribeOnIncomingWithPositions(incomingId: Long) {
        launch {
            interactor.subscribeOnIncomingWithPositions(incomingId)
                .collect {
                    // Every emission replaces the cache and is re-sorted with the stored type, so
                    // the chosen order survives data updates.
                    actWithPositionList = it
                    sorting(sortType)
                }
        }
    }

    private fun sorting(
        type: SortType
    ) {
        val number = actWithPositionList.number
        val positions = when (type) {
            DISCREPANCY -> {
                // Largest discrepancy first: quantities 5, -1, 2 become 5, 2, -1.
                actWithPositionList.positions.sortedByDescending { it.discrepancyQuantity }
            }

            PRODUCT_UNIT -> {
                // sortedBy puts positions whose unit or unit name is null before all named units.
                actWithPositionList.positions.sortedBy { it.unit?.name }
            }
        }

        // The number is copied back unchanged; only the position order differs, and the cache now
        // holds the sorted list.
        actWithPositionList =
            actWithPositionList.copy(number = number, positions = positions)
        postUiState(stateManager.update(actWithPositionList, type))
    }
}
