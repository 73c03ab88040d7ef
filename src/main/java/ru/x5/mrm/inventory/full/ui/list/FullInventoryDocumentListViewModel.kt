/*
 * Loads the full inventory documents on Init, and on a card click loads that inventory's counting
 * areas before routing to the scan screen. Each load shows the loading indicator while it runs. On
 * a GK auth error, the load remembers itself and routes to Login, then runs again after
 * GkAuthSuccess. Other errors are rethrown with a retry action.
 */
package ru.x5.mrm.inventory.full.ui.list

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.inventory.full.domain.list.useCase.LoadCountingAreasUseCase
import ru.x5.mrm.inventory.full.domain.list.useCase.LoadFullInventoriesUseCase
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListRouteEvent
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListUIEvent
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListUIState

public class FullInventoryDocumentListViewModel() :
    BaseScreenViewModel<FullInventoryDocumentListUIEvent, FullInventoryDocumentListUIState, FullInventoryDocumentListRouteEvent, FullInventoryDocumentListStateManager>("LIST") {
    /**
     * Resolved lazily from the scope on first use, so no lookup happens until an event needs it.
     */
    private val loadFullInventoriesUseCase: LoadFullInventoriesUseCase by lazy { scope.get() }

    private val loadCountingAreasUseCase: LoadCountingAreasUseCase by lazy { scope.get() }

    /**
     * Set when a call fails with a GK auth error, and holds the call to repeat after login. It is
     * never cleared, so each GkAuthSuccess reruns the last stored call; if nothing was stored, the
     * event does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    public override fun initStateManager(): FullInventoryDocumentListStateManager = scope.get<FullInventoryDocumentListStateManager>()

    protected override fun handleUIEvent(event: FullInventoryDocumentListUIEvent) {
        when (event) {
            is FullInventoryDocumentListUIEvent.Back -> postRouteEvent(FullInventoryDocumentListRouteEvent.Back)
            is FullInventoryDocumentListUIEvent.InventoryCardClicked -> handleInventoryCardClicked(event.inventoryId)
            is FullInventoryDocumentListUIEvent.Init -> handleInit()
            is FullInventoryDocumentListUIEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
        }
    }

    private fun handleInventoryCardClicked(inventoryId: Long) {
        // The error lambda rethrows with an action that repeats this click, and the auth lambda
        // stores the same repeat and routes to Login.
        launchWithGKError(
            onError = { throw it.addAction { handleInventoryCardClicked(inventoryId) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleInventoryCardClicked(inventoryId) }
                postRouteEvent(FullInventoryDocumentListRouteEvent.Login)
            }
        ) {
            postLoadingState(state = true)
            // The finally block hides the loading indicator whether the load succeeds or throws.
            try {
                val countingAreas = loadCountingAreasUseCase(inventoryId, true)
                postRouteEvent(
                    FullInventoryDocumentListRouteEvent.OpenScan(
                        inventoryId = inventoryId,
                        countingAreas = countingAreas
                    )
                )
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    private fun handleInit() {
        launchWithGKError(
            onError = { throw it.addAction { handleInit() } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleInit() }
                postRouteEvent(FullInventoryDocumentListRouteEvent.Login)
            }
        ) {
            postLoadingState(state = true)
            try {
                val inventories = loadFullInventoriesUseCase()
                // The state manager builds the new state and the result is posted; an empty list
                // gives an empty card list.
                postUiState(stateManager.update(inventories = inventories))
            } finally {
                postLoadingState(state = false)
            }

        }
    }
}
