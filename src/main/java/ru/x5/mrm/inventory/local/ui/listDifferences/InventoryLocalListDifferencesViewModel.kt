/*
 * The view model turns screen events for a local inventory differences list into state updates,
 * route events and dialogs. Init stores the inventory data in the state manager, maps the
 * positions into a private list and sorts it by the state's current sort type. A sort result
 * re-sorts that same list and posts the new state. Release first saves a zero quantity for each
 * uncounted position and then calls the release use case, with a loading state shown around both
 * steps. A GK auth error stores a retry that a later GkAuthSuccess event runs.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.local.domain.listDifferences.ReleaseLocalInventoryUseCase
import ru.x5.mrm.inventory.local.domain.listDifferences.UpdateLocalInventoryItemUseCase
import ru.x5.mrm.inventory.local.domain.listDifferences.model.LocalInventoryUpdateItem
import ru.x5.mrm.inventory.local.ui.listDifferences.model.DifferenceSortType
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesRouteEvent
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesUIEvent
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesUIState
import ru.x5.mrm.inventory.local.ui.listDifferences.model.UiDetailPositionDifferences

class InventoryLocalListDifferencesViewModel :
    BaseScreenViewModel<InventoryLocalListDifferencesUIEvent, InventoryLocalListDifferencesUIState, InventoryLocalListDifferencesRouteEvent, InventoryLocalListDifferencesStateManager>("INVENTORY_LOCAL_DIFFERENCES_LIST") {

    /**
     * Assigned only in handleInit; sorting and updateNonCountingPosition read it, so reaching them
     * before Init throws UninitializedPropertyAccessException.
     */
    private lateinit var detail: List<UiDetailPositionDifferences>
    /**
     * Null until a GK auth error stores a release retry, so a GkAuthSuccess before then does
     * nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager(): InventoryLocalListDifferencesStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: InventoryLocalListDifferencesUIEvent) {
        when (event) {
            is InventoryLocalListDifferencesUIEvent.Init -> handleInit(event)
            InventoryLocalListDifferencesUIEvent.BackClick -> {
                postRouteEvent(
                    InventoryLocalListDifferencesRouteEvent.Back
                )
            }
            InventoryLocalListDifferencesUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            InventoryLocalListDifferencesUIEvent.ReleaseInventory -> handleReleaseLocalInventory()
            // The sort screen receives the sort type currently held in the state.
            InventoryLocalListDifferencesUIEvent.OpenSortSettings -> postRouteEvent(
                InventoryLocalListDifferencesRouteEvent.OpenSort(
                    type = stateManager.state.sortingType
                )
            )
            is InventoryLocalListDifferencesUIEvent.SortSettingsResult -> sorting(event.sortType)

        }
    }

    private fun handleInit(event: InventoryLocalListDifferencesUIEvent.Init) {
        stateManager.updateInventoryInformation(
            event.screenData.inventory.id,
            event.screenData.inventory.docNumber,
            event.screenData.inventory.isAvailableRelease
        )
        detail = event.screenData.positions.map { UiDetailPositionDifferencesMapper(it) }
        // Uses the sort type already in the state, so the first display keeps the last chosen
        // order.
        sorting(stateManager.state.sortingType)
    }

    private fun sorting(sortType: DifferenceSortType) {
        // The sorted copy is not written back to detail, which keeps the mapping order. For
        // example, differences 3, -2, 5 become 5, 3, -2 under BIGGER_SURPLUS_TOP, while
        // BIG_SHORTAGE_ABOVE sorts differenceAmount ascending, putting the smallest value first.
        val list = when (sortType) {
            DifferenceSortType.BIGGER_SURPLUS_TOP -> {
                detail.sortedByDescending { it.difference }
            }
            DifferenceSortType.BIG_SHORTAGE_ABOVE -> detail.sortedBy { it.differenceAmount }
        }
        // The sort type is stored with the list, so opening the sort settings and the next Init
        // both see the chosen type.
        postUiState(stateManager.update(list, sortType))
    }


    private fun handleReleaseLocalInventory() {
        // With no products in the state, release starts at once. Otherwise the confirmation's
        // positive button reads inventoryId only when it is clicked.
        if (stateManager.state.products.isEmpty()) {
            releaseInventory(stateManager.state.inventoryId)
        } else {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.questionMessage,
                    message = stateManager.inventoryBeRelease,
                    positiveButtonText = stateManager.release,
                    positiveButtonCallback = {
                        releaseInventory(stateManager.state.inventoryId)
                    },
                    negativeButtonText = stateManager.cancel,
                )
            )
        }
    }

    private fun releaseInventory(inventoryId: Long) {
        // onError rethrows the error with a retry action attached, while onGKAuthError stores a
        // retry and routes to Login.
        launchWithGKError(
            onError = {
                throw it.addAction { releaseInventory(inventoryId) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    releaseInventory(inventoryId)
                }
                postRouteEvent(InventoryLocalListDifferencesRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // Must finish before release so uncounted positions are saved first. If any update
                // throws, release is never called.
                updateNonCountingPosition()
                releaseLocalInventoryUseCase.release(inventoryId)
                // Finish is posted only from the dialog's action, not right after release.
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.completed,
                        message = stateManager.inventorySuccessfullyCompleted,
                        action = {
                            postRouteEvent(
                                InventoryLocalListDifferencesRouteEvent.Finish
                            )
                        },
                    ),
                )
            } finally {
                // Runs even when an update or the release throws, so the loading state is always
                // cleared.
                postLoadingState(false)
            }
        }
    }

    // Positions without a counted quantity are saved with zero quantity before release
    private suspend fun updateNonCountingPosition() {
        // Each uncounted position is updated in its own async call, so the updates run
        // concurrently. The inventory id comes from uiState, not from the release parameter.
        val nonCountingPosition = detail.filter { it.isCountedQuantityNull }
            .map {
                async {
                    updateLocalInventoryItemUseCase(
                        uiState.value.inventoryId,
                        it.id.toString(),
                        LocalInventoryUpdateItem(0.0f)
                    )
                }
            }
        // Suspends until every update completes and rethrows if any of them fails. An empty list
        // returns immediately.
        nonCountingPosition.awaitAll()
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Resolved from scope on first use, and the SYNCHRONIZED mode makes concurrent first accesses
     * get the same instance.
     */
    private val releaseLocalInventoryUseCase: ReleaseLocalInventoryUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val updateLocalInventoryItemUseCase: UpdateLocalInventoryItemUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        scope.get()
    }

}
