/*
 * Drives the screen that lists local inventory documents: it loads the open, started and counted
 * inventories, keeps the raw list in memory, and pushes a sorted copy with the current sorting to
 * the UI through the state manager. Create, load, card-click and finish events read or change that
 * cached list and the sorting field, while navigation goes out as route events. Errors from a load
 * or create come back with a retry action attached. A GK auth error instead stores the failed
 * call, routes to login, and replays the call when a GkAuthSuccess event arrives.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.useCase.CreateLocalInventoryUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoriesUseCase
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIEvent
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIState

class LocalInventoryDocumentListViewModel : BaseScreenViewModel<
    LocalInventoryDocumentListUIEvent,
    LocalInventoryDocumentListUIState,
    LocalInventoryDocumentListRouteEvent,
    LocalInventoryDocumentListStateManager>("LIST") {

    /**
     * Holds the last load or create call that hit a GK auth error. handleGkAuthSuccess runs it but
     * does not reset it, so another success event repeats the same call.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Resolved from the scope on first use; SYNCHRONIZED lets only one thread create the instance.
     */
    private val loadLocalInventoriesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<LoadLocalInventoriesUseCase>()
    }

    private val createLocalInventoryUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<CreateLocalInventoryUseCase>()
    }

    /**
     * Unsorted result of the last successful load, empty until the first one succeeds. A failed
     * load leaves the previous list in place, because the assignment is skipped when the use case
     * throws.
     */
    private var inventories: List<LocalInventory> = emptyList()

    /**
     * Default order is newest first.
     */
    private var sorting = UiLocalInventoryListSorting(
        type = UiLocalInventoryListSorting.Type.CREATION_DATE,
        isDescending = true
    )

    override fun initStateManager(): LocalInventoryDocumentListStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: LocalInventoryDocumentListUIEvent) {
        when (event) {
            is LocalInventoryDocumentListUIEvent.BackClick -> handleBackClick()
            is LocalInventoryDocumentListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is LocalInventoryDocumentListUIEvent.InventoryCardClick -> handleInventoryCardClick(event)
            is LocalInventoryDocumentListUIEvent.CreateClick -> handleCreateClick()
            is LocalInventoryDocumentListUIEvent.RetryLoad -> handleRetry()
            is LocalInventoryDocumentListUIEvent.SortingClick -> handleSortingClick()
            is LocalInventoryDocumentListUIEvent.SortingResult -> handleSortingResult(event)
            is LocalInventoryDocumentListUIEvent.NameEntered -> handleNameEntered(event)
            is LocalInventoryDocumentListUIEvent.Resume -> handleResume()
            is LocalInventoryDocumentListUIEvent.InventoryFinished -> handleInventoryFinished(event)
        }
    }

    /**
     * The snackbar appears only if the finished id is in the cached list; an unknown id is
     * ignored.
     */
    private fun handleInventoryFinished(event: LocalInventoryDocumentListUIEvent.InventoryFinished) {
        val inventory = inventories.find { it.id == event.inventoryId }

        if (inventory != null) {
            postUiMessage(UiMessage.SnackBar(stateManager.localInventoryCalculatedIsCompleted))
        }
    }

    private fun handleBackClick() {
        postRouteEvent(LocalInventoryDocumentListRouteEvent.Back)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleResume() {
        load()
    }

    private fun load() {
        // Ordinary errors are rethrown with a retry action that calls load again. GK auth errors
        // instead save load for after login and open the login route.
        launchWithGKError(
            onError = { throw it.addAction { load() } },
            onGKAuthError = {
                afterAuthGkSuccess = { load() }
                postRouteEvent(LocalInventoryDocumentListRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // Clears any message left from an earlier attempt.
                postUiMessage(null)

                inventories = try {
                    loadLocalInventoriesUseCase(
                        listOf(
                            LocalInventoryState.OPEN,
                            LocalInventoryState.STARTED,
                            LocalInventoryState.COUNTED
                        )
                    )
                } catch (error: Throwable) {
                    // The error state is posted before rethrowing, so the screen shows it while
                    // onError still receives the error.
                    postUiState(stateManager.loadInventoriesError())
                    throw error
                }
                postUiState(
                    stateManager.update(
                        inventories = sorting(inventories),
                        sorting = sorting,
                    )
                )
            } finally {
                // Runs on success and on failure, so the loading indicator is always turned off.
                postLoadingState(false)
            }
        }
    }

    private fun handleRetry() {
        load()
    }

    private fun handleCreateClick() {
        postRouteEvent(LocalInventoryDocumentListRouteEvent.Create)
    }

    private fun handleNameEntered(event: LocalInventoryDocumentListUIEvent.NameEntered) {
        // A null name creates nothing.
        event.name?.let { create(name = it) }
    }

    /**
     * Uses the same error handling as load, and the retry closures capture name so a retry creates
     * the same document. On success it opens the new document's detail screen without touching the
     * cached list.
     */
    private fun create(name: String) {
        launchWithGKError(
            onError = { throw it.addAction { create(name) } },
            onGKAuthError = {
                afterAuthGkSuccess = { create(name) }
                postRouteEvent(LocalInventoryDocumentListRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                postUiMessage(null)

                val localInventory = createLocalInventoryUseCase(name)
                postRouteEvent(LocalInventoryDocumentListRouteEvent.Detail(localInventory.id))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleInventoryCardClick(event: LocalInventoryDocumentListUIEvent.InventoryCardClick) {
        val inventory = inventories.find { it.id == event.inventoryId }

        if (inventory != null) {
            // Counted inventories are not opened; a dialog explains why. Every other state opens
            // the detail screen.
            when (inventory.state) {
                LocalInventoryState.COUNTED -> postUiMessage(
                    UiMessage.SimpleDialog(
                        stateManager.thisLocalInventoryCalculatedIsCompleted,
                        stateManager.workContinuationWithLocalInventoryAvailableInGK
                    )
                )

                else -> postRouteEvent(LocalInventoryDocumentListRouteEvent.Detail(inventory.id))
            }
        }
    }

    private fun handleSortingClick() {
        // The current sorting is passed along so the sorting screen can start from it.
        postRouteEvent(LocalInventoryDocumentListRouteEvent.Sorting(sorting))
    }

    /**
     * Returns a new sorted list and leaves inventories unchanged; sortedBy keeps equal keys in
     * their existing order.
     */
    private fun sorting(list: List<LocalInventory>): List<LocalInventory> {
        return when (sorting.type) {
            UiLocalInventoryListSorting.Type.CREATION_DATE -> {
                if (sorting.isDescending) {
                    list.sortedByDescending { it.creationDate }
                } else {
                    list.sortedBy { it.creationDate }
                }
            }

            UiLocalInventoryListSorting.Type.NAME -> {
                if (sorting.isDescending) {
                    list.sortedByDescending { it.name }
                } else {
                    list.sortedBy { it.name }
                }
            }

            UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY -> {
                // isDescending is ignored here: priorities 2, 1, 2 always come out as 1, 2, 2.
                list.sortedBy { it.type.priority }
            }
        }
    }

    /**
     * Replaces the sorting and re-sorts the cached list without loading again.
     */
    private fun handleSortingResult(event: LocalInventoryDocumentListUIEvent.SortingResult) {
        sorting = event.sorting
        postUiState(
            stateManager.update(
                inventories = sorting(inventories),
                sorting = sorting
            )
        )
    }
}
