/*
 * A view model for a list of local inventories that turns UI events into navigation, analytics
 * events and UI state. On Init it starts a load through the interactor and subscribes to the
 * interactor's inventory flow. Each emitted list is stored, sorted by the current sortType and
 * handed to the state manager to build the posted state. Loading and creating run inside
 * launchWithGKError: on a GK login error a retry lambda is kept in afterAuthGkSuccess and the
 * Login route is posted, and GkAuthSuccess later replays that lambda.
 */
package ru.x5.mrm.inventory.local.ui.list

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.inventory.local.InventoryLocalAnalyticsEvent
import ru.x5.mrm.inventory.local.domain.list.Inventory
import ru.x5.mrm.inventory.local.domain.list.InventoryLocalListInteractor
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListRouteEvent
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIEvent
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIState
import ru.x5.mrm.inventory.local.ui.list.model.SortType

class InventoryLocalListViewModel :
    BaseScreenViewModel<InventoryLocalListUIEvent, InventoryLocalListUIState, InventoryLocalListRouteEvent, InventoryLocalListStateManager>(
        "INVENTORY_LOCAL_LIST"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.INVENTORY_LOCAL) {

    /**
     * Nothing sets this back to null, so each GkAuthSuccess repeats the most recently stored
     * action, whether load or create.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null // дейтсиве после успешной авторизации в ГК

    override fun initStateManager(): InventoryLocalListStateManager = scope.get()

    override fun handleUIEvent(event: InventoryLocalListUIEvent) {
        when (event) {
            is InventoryLocalListUIEvent.Init -> handleInit()

            is InventoryLocalListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()

            is InventoryLocalListUIEvent.BackClick -> postRouteEvent(InventoryLocalListRouteEvent.Back)

            is InventoryLocalListUIEvent.OpenDetail -> {
                postRouteEvent(InventoryLocalListRouteEvent.OpenDetail(event.id))
            }

            is InventoryLocalListUIEvent.OpenSortSettings -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_LIST_INVENTORY_LOCAL.eventName)
                // Passes the current sortType so the sort screen opens with the active choice.
                postRouteEvent(InventoryLocalListRouteEvent.OpenSort(sortType))
            }

            is InventoryLocalListUIEvent.OpenCreateNewInventory -> {
                // Kept in a field because creation happens later, in handleNameEntered, once the
                // name dialog returns.
                isFromBasket = event.isFromBasket
                postRouteEvent(InventoryLocalListRouteEvent.Create)
            }

            is InventoryLocalListUIEvent.OpenSourceDialogNewInventory -> {
                postRouteEvent(InventoryLocalListRouteEvent.ChoiceSource)
            }

            is InventoryLocalListUIEvent.NameEntered -> handleNameEntered(event.name)

            is InventoryLocalListUIEvent.SortSettingsResult -> handleSortResult(event.sortType)
        }
    }

    private fun handleInit() {
        postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        // The load and the subscription run as separate coroutines; the screen's list comes only
        // from the subscription.
        load()
        subscribeOnInventoryList()
    }

    private fun load() {
        // The first handler rethrows the error with a retry action attached; the second handles
        // the login case.
        launchWithGKError(
            { throw it.addAction { load() } },
            {
                afterAuthGkSuccess = { load() }
                postRouteEvent(InventoryLocalListRouteEvent.Login)
            },
        ) {
            // The finally block clears the loading flag even when the interactor throws.
            try {
                postLoadingState(true)
                interactor.load()
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun subscribeOnInventoryList() {
        launch {
            interactor.subscribeOnInventoryList()
                .collect { inventories ->
                    inventoryList = inventories
                    sorting()
                }
        }
    }

    private fun handleSortResult(sortResult: SortType) {
        // Picking the sort that is already active is logged as an exit, and the list is not sorted
        // again.
        if (sortType == sortResult) {
            postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_EXIT.eventName)
            return
        }
        sortType = sortResult
        // Before the first emission there is no list, so only sortType is stored; the next
        // emission is sorted with it.
        if (!::inventoryList.isInitialized) return
        sorting(true)
    }

    /**
     * isNeedLogging is true only when the user picks a sort, so sorting on flow emissions sends no
     * analytics. For example, choosing NAME sends SORTING_NAME and then SORTING_CONFIRM.
     */
    private fun sorting(isNeedLogging: Boolean = false) {
        val newList = when (sortType) {
            SortType.CREATION_DATE_DESCENDING -> {
                if (isNeedLogging) {
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_CREATION_DATE_DESCENDING.eventName)
                }
                inventoryList.sortedByDescending { it.creationDateTime }
            }

            SortType.CREATION_DATE -> {
                if (isNeedLogging) {
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_CREATION_DATE.eventName)
                }
                inventoryList.sortedBy { it.creationDateTime }
            }

            SortType.NAME_DESCENDING -> {
                if (isNeedLogging) {
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_NAME_DESCENDING.eventName)
                }
                inventoryList.sortedByDescending { it.name }
            }

            SortType.NAME -> {
                if (isNeedLogging) {
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_NAME.eventName)
                }
                inventoryList.sortedBy { it.name }
            }

            SortType.TYPE_LOCAL_INVENTORY -> {
                if (isNeedLogging) {
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_TYPE_LOCAL_INVENTORY.eventName)
                }
                // Sorts by originCode in ascending order only; this type has no descending
                // variant.
                inventoryList.sortedBy { it.originCode }
            }
        }
        // The stored list is replaced by the sorted copy. Because sortedBy is stable, items with
        // equal keys keep the order left by the previous sort.
        inventoryList = newList
        if (isNeedLogging) {
            postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_CONFIRM.eventName)
        }

        val newState = stateManager.update(
            inventoryList,
            sortType
        )
        postUiState(newState)
    }

    private fun handleNameEntered(name: String?) {
        // A null name means the dialog was dismissed; only the exit event is sent and nothing is
        // created.
        if (name == null) {
            postAnalyticsEvent(InventoryLocalAnalyticsEvent.CREATE_NEW_EXIT.eventName)
        } else {
            launchWithGKError(
                { throw it.addAction { handleNameEntered(name) } },
                {
                    afterAuthGkSuccess = { handleNameEntered(name) }
                    postRouteEvent(InventoryLocalListRouteEvent.Login)
                },
            ) {
                try {
                    postLoadingState(true)
                    val newId = interactor.createInventory(name, isFromBasket)
                    // The creation event is sent only after createInventory returns, so a failed
                    // attempt is not logged as a creation.
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.CREATE_INVENTORY_LOCAL.eventName)
                    postRouteEvent(InventoryLocalListRouteEvent.OpenDetail(newId))
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private val interactor: InventoryLocalListInteractor by scope.inject()

    /**
     * This stays uninitialized until the first flow emission. handleSortResult checks
     * isInitialized before calling sorting, which reads the list without a check.
     */
    private lateinit var inventoryList: List<Inventory>
    /**
     * By default the list is sorted newest first.
     */
    private var sortType: SortType = SortType.CREATION_DATE_DESCENDING
    private var isFromBasket: Boolean = false
}
